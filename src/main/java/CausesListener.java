/**
 * Same as CausesListener2N and CausesListener2S, except that it calls display.
 */
final class CausesListener implements MenuEntry {
   private final Mmed menu;

   CausesListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      // Shows causes with the causes image, then logs the text to standard output.
      this.menu.display(this.menu.causes, this.menu.causesImage);
      System.out.println(this.menu.causes);
   }
}
