/**
 * Menu action that calls the menu's help method and ignores the event itself.
 */
final class HelpListener implements MenuEntry {
   private final Mmed menu;

   HelpListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      this.menu.help();
   }
}
