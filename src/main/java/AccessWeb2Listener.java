/**
 * On action, stores the hospitals list's selected item as text in the menu's q field, prints it,
 * and passes it to AccessWeb2.
 */
final class AccessWeb2Listener implements MenuEntry {
   private final Mmed menu;

   AccessWeb2Listener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      this.menu.q = Mmed.getHospitalsList(this.menu).getSelectedItem().toString();
      System.out.println(this.menu.q);
      this.menu.AccessWeb2(this.menu.q);
   }
}
