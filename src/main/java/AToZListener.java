/**
 * Menu action that calls the menu's get_a_to_z and ignores the event itself.
 */
final class AToZListener implements MenuEntry {
   private final Mmed menu;

   AToZListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      this.menu.get_a_to_z();
   }
}
