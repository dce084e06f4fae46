/**
 * Menu action that calls the menu's searchBy method and ignores the event itself.
 */
final class SearchByListener implements MenuEntry {
   private final Mmed menu;

   SearchByListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      this.menu.searchBy();
   }
}
