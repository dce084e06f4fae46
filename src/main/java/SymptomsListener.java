final class SymptomsListener implements MenuEntry {
   private final Mmed menu;

   SymptomsListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      // Shows side effects with the symptoms image, then logs the text to standard output.
      this.menu.display(this.menu.sideEffects, Mmed.getSymptomsImage(this.menu));
      System.out.println(this.menu.sideEffects);
   }
}
