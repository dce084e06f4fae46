/**
 * On action, calls the menu's displayS with its sideEffects and the symptoms image, then prints
 * sideEffects as displayS left it.
 */
final class DisplaySListener implements MenuEntry {
   private final Mmed menu;

   DisplaySListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      this.menu.displayS(this.menu.sideEffects, Mmed.getSymptomsImage(this.menu));
      System.out.println(this.menu.sideEffects);
   }
}
