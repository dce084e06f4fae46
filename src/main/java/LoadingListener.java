/**
 * On action, builds an alert dialog with a "Loading" label and a wait image, gives it a border and
 * a slide-in transition, and shows it with a margin of half the screen height left over after the
 * title area and the menu bar. It then starts a LoadingThread given this listener and the dialog.
 * Any exception thrown before that start is ignored, and the thread is then never started.
 */
final class LoadingListener implements MenuEntry {
   private final Mmed menu;

   LoadingListener(Mmed menu) {
      this.menu = menu;
   }

   public final void actionPerformed(ActionEvent event) {
      AlertDialog dialog = new AlertDialog();

      try {
         dialog.getStyle().setBorder(Border.create(6, 6, 16777215));
         dialog.setTransitionIn(Timings.slide(0, true, 400));
         dialog.a_20(new ContentLabel("Loading"));
         ContentLabel waitIcon = new ContentLabel(Image.a("/wait-circle.png"));
         dialog.a_20(waitIcon);
         AppCore display = AppCore.getInstance();
         int margin = (display.getScreenHeight() - (dialog.getTitleArea().getPreferredHeight() + dialog.getMenuBar().getPreferredHeight())) / 2;
         dialog.show(margin, margin, 20, 20, true, false);
         Thread loader = new LoadingThread(this, dialog);
         loader.start();
      } catch (Exception e) {
      }

   }

   static Mmed getMenu(LoadingListener listener) {
      return listener.menu;
   }
}
