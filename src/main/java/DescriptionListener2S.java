/**
 * Handed an Mmed at construction and acts only on that one.
 */
final class DescriptionListener2S implements MenuEntry {
   private final Mmed menu;

   DescriptionListener2S(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      // Shows the summary with the description image, then logs the text to standard output.
      this.menu.displayS(this.menu.summary, Mmed.getDescriptionImage(this.menu));
      // Printed after displayS returns, so the log follows what was just shown.
      System.out.println(this.menu.summary);
   }
}
