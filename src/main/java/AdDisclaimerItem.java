/**
 * Menu item, titled by its constructor argument, whose action calls the menu's ShowAD and then
 * disclaimer, in that order.
 */
final class AdDisclaimerItem extends MenuItem {
   private final Mmed menu;

   AdDisclaimerItem(Mmed menu, String title) {
      super(title);
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      this.menu.ShowAD();
      this.menu.disclaimer();
   }
}
