/**
 * Menu action that calls the menu's getAllCountryList and ignores the event itself.
 */
final class CountryListListener implements MenuEntry {
   private final Mmed menu;

   CountryListListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      this.menu.getAllCountryList();
   }
}
