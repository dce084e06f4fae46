/**
 * Same as ComplicationsListener, except that it calls displayS instead of display.
 */
final class ComplicationsListener2S implements MenuEntry {
   private final Mmed menu;

   ComplicationsListener2S(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      // Shows complications with the complications image, then logs the text to standard output.
      this.menu.displayS(this.menu.complications, this.menu.complicationsImage);
      System.out.println(this.menu.complications);
   }
}
