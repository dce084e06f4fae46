final class SymptomSearchListener implements MenuEntry {
   private final Mmed menu;

   SymptomSearchListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      // Stores the entered symptom as the search keyword, then searches for it.
      this.menu.searchKeyword = this.menu.symptomEntry.getText();
      this.menu.Symptom_search_a_to_z(this.menu.searchKeyword);
   }
}
