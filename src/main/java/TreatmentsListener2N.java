/**
 * Same as TreatmentsListener but through displayN; it prints the same line.
 */
final class TreatmentsListener2N implements MenuEntry {
   private final Mmed menu;

   TreatmentsListener2N(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      // Shows treatments with the symptoms image, then logs the text to standard output.
      this.menu.displayN(this.menu.treatments, Mmed.getSymptomsImage(this.menu));
      System.out.println(this.menu.treatments);
   }
}
