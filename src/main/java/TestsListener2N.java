/**
 * Same as TestsListener but through displayN; it prints the same line.
 */
final class TestsListener2N implements MenuEntry {
   private final Mmed menu;

   TestsListener2N(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      // Shows the diagnosis with the tests image, then logs the text to standard output.
      this.menu.displayN(this.menu.diagnosis, this.menu.testsImage);
      System.out.println(this.menu.diagnosis);
   }
}
