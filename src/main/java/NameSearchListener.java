final class NameSearchListener implements MenuEntry {
   private final Mmed menu;

   NameSearchListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      // Stores the entered name as the search keyword, then searches for it.
      this.menu.searchKeyword = this.menu.nameEntry.getText();
      // Searches with the stored field, so the menu keeps the last keyword.
      this.menu.Search_a_to_z(this.menu.searchKeyword);
   }
}
