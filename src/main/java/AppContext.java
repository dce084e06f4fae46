final class AppContext implements MenuEntry {
   private final Mmed midlet;

   AppContext(Mmed midlet) {
      this.midlet = midlet;
   }

   public final void actionPerformed(ActionEvent event) {
      // The tweet link is opened on a new thread, so the UI thread is not blocked.
      new Thread(new TwitterShareTask(this)).start();
   }

   /**
    * Gives code outside this class the midlet passed at construction.
    */
   static Mmed getMidlet(AppContext context) {
      return context.midlet;
   }
}
