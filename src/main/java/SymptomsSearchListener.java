/**
 * Opens the symptom search, the same call SymptomResultsBackCommand makes.
 */
final class SymptomsSearchListener implements MenuEntry {
   private final Mmed menu;

   SymptomsSearchListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      // Delegates to the menu's searchBySymptom; the event object is ignored.
      this.menu.searchBySymptom();
   }
}
