/**
 * Menu action that calls the menu's getRefD with the fixed argument "one".
 */
final class RefDListener implements MenuEntry {
   private final Mmed menu;

   RefDListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      this.menu.getRefD("one");
   }
}
