/**
 * On action, calls the menu's displayN with its sideEffects and the symptoms image, then prints
 * sideEffects as displayN left it.
 */
final class DisplayNListener implements MenuEntry {
   private final Mmed menu;

   DisplayNListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      this.menu.displayN(this.menu.sideEffects, Mmed.getSymptomsImage(this.menu));
      System.out.println(this.menu.sideEffects);
   }
}
