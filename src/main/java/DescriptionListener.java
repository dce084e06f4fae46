/**
 * Reads the image through Mmed's static accessor, unlike the causes and complications listeners.
 */
final class DescriptionListener implements MenuEntry {
   private final Mmed menu;

   DescriptionListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      // Shows the summary with the description image, then logs the text to standard output.
      this.menu.display(this.menu.summary, Mmed.getDescriptionImage(this.menu));
      System.out.println(this.menu.summary);
   }
}
