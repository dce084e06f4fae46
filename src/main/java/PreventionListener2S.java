/**
 * Same action as PreventionListener, but through displayS.
 */
final class PreventionListener2S implements MenuEntry {
   private final Mmed menu;

   PreventionListener2S(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      // Shows prevention with the prevention image, then logs the text to standard output.
      this.menu.displayS(this.menu.prevention, this.menu.preventionImage);
      System.out.println(this.menu.prevention);
   }
}
