/**
 * Bound to one Mmed for its whole life; holds no other state.
 */
final class DiseaseNameListener implements MenuEntry {
   private final Mmed menu;

   DiseaseNameListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      // Delegates to the menu's searchByName; the event object is ignored.
      this.menu.searchByName();
   }
}
