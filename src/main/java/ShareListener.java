final class ShareListener implements MenuEntry {
   private final Mmed menu;

   ShareListener(Mmed menu) {
      this.menu = menu;
   }

   /**
    * Opens the link on its own thread, so the click returns without waiting for it to open.
    */
   public final void actionPerformed(ActionEvent event) {
      // Opens the app's share link on a new thread, as the tweet button does.
      new Thread(new PlatformLinkOpener(this.menu,
            "https://twitter.com/intent/tweet?text=Mmed%20health%20topics%20http://www.app-host.example/Mmed")).start();
   }
}
