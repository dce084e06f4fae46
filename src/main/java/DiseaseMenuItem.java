/**
 * Menu item, titled by its constructor argument, whose action calls the menu's diseaseMenu.
 */
final class DiseaseMenuItem extends MenuItem {
   private final Mmed menu;

   DiseaseMenuItem(Mmed menu, String title) {
      super(title);
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      this.menu.diseaseMenu();
   }
}
