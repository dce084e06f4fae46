/**
 * On action, stores the selected item of the getTopicsAtoZ list as text in the menu's q field,
 * prints it, and passes it to AccessWeb2.
 */
final class WebAccessListener implements MenuEntry {
   private final Mmed menu;

   WebAccessListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      this.menu.q = Mmed.getTopicsAtoZ(this.menu).getSelectedItem().toString();
      System.out.println(this.menu.q);
      this.menu.AccessWeb2(this.menu.q);
   }
}
