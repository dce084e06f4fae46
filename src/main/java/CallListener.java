final class CallListener implements MenuEntry {
   private final Mmed menu;

   /**
    * Holds the menu whose MakeCall runs on every action.
    */
   CallListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      // Delegates to the menu's MakeCall; the event object is ignored.
      this.menu.MakeCall();
   }
}
