/**
 * Menu action that calls the menu's about method and ignores the event itself.
 */
final class AboutListener implements MenuEntry {
   private final Mmed menu;

   AboutListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      this.menu.about();
   }
}
