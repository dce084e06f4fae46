/**
 * On action, stores the country list's selected item as text in the menu's hospitalCountry, then
 * passes it to getAllHospitalList along with the string "specific".
 */
final class HospitalListListener implements MenuEntry {
   private final Mmed menu;

   HospitalListListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      this.menu.hospitalCountry = Mmed.getCountryList(this.menu).getSelectedItem().toString();
      this.menu.getAllHospitalList("specific", this.menu.hospitalCountry);
   }
}
