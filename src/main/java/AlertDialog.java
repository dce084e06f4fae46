/**
 * A dialog over the screen it was shown on: a box with its title, content and a bar naming its
 * commands. dismiss() closes it and returns to that screen. A modal show blocks its caller until
 * the dialog closes; on the event thread, events keep flowing meanwhile.
 */
public class AlertDialog extends AppScreen {

	private AppScreen previous;
	private final ContentLabel bar = new ContentLabel("SoftButton", "");
	/**
	 * A negative top inset means no insets were given: layout then keeps 10 pixels at each side
	 * and uses the preferred height.
	 */
	private int insetTop = -1;
	private int insetBottom;
	private int insetLeft;
	private int insetRight;
	private boolean includeTitle = true;
	private boolean closeOnCommand;
	private boolean closed;

	public AlertDialog() {
		this("");
	}

	AlertDialog(String title) {
		super("Dialog", title);
		bar.setAlignment(4);
	}

	/**
	 * A modal alert with a title, a text and up to two commands; an empty label adds no command,
	 * and the cancel command is the back command. Any command closes it.
	 */
	public static void show(String title, String text, String okLabel, String cancelLabel) {
		AlertDialog alert = new AlertDialog(title);
		TextBlock message = new TextBlock(text);
		message.setEditable(false);
		message.setFocusable(false);
		alert.a_20(message);
		if (okLabel.length() > 0) {
			alert.f(new MenuItem(okLabel));
		}
		if (cancelLabel.length() > 0) {
			alert.back = new MenuItem(cancelLabel);
			alert.f(alert.back);
		}
		alert.closeOnCommand = true;
		alert.show();
		alert.waitClosed();
	}

	/**
	 * The transition played when the dialog is shown.
	 */
	public final void setTransitionIn(Timings in) {
		this.in = in;
	}

	/**
	 * Shows the dialog inside the given insets from the screen's edges; a modal show returns when
	 * it closes.
	 */
	public final void show(int top, int bottom, int left, int right, boolean includeTitle, boolean modal) {
		insetTop = top;
		insetBottom = bottom;
		insetLeft = left;
		insetRight = right;
		this.includeTitle = includeTitle;
		show();
		if (modal) {
			waitClosed();
		}
	}

	/**
	 * The title area.
	 */
	public final Component getTitleArea() {
		return titleArea;
	}

	/**
	 * The bar naming the commands.
	 */
	public final Component getMenuBar() {
		return bar;
	}

	public final void show() {
		// Showing a dialog that is already current keeps the screen recorded under it, rather than
		// recording the dialog itself.
		AppScreen current = AppCore.getInstance().getCurrentMenu();
		if (current != this) {
			previous = current;
		}
		// Reset before showing so that a modal wait after this show blocks until the next dismiss.
		synchronized (this) {
			closed = false;
		}
		StringBuffer labels = new StringBuffer();
		for (int i = 0; i < commands.size(); i++) {
			// Commands are named by their string form and joined with three spaces.
			labels.append(i > 0 ? "   " : "").append(commands.elementAt(i));
		}
		bar.setText(labels.toString());
		super.show();
	}

	/**
	 * Closes the dialog; when it is the shown screen, the screen under it comes back.
	 */
	public final void dismiss() {
		synchronized (this) {
			closed = true;
			notifyAll();
		}
		// With no previous screen recorded, the dialog stays shown after closing.
		if (AppCore.getInstance().getCurrentMenu() == this && previous != null) {
			AppCore.getInstance().show(previous);
		}
	}

	final synchronized boolean isClosed() {
		return closed;
	}

	private void waitClosed() {
		// Blocking the event thread would stop painting and input, so the loop runs here until the
		// dialog closes.
		if (AppCore.getInstance().isEventThread()) {
			AppCore.getInstance().runUntilClosed(this);
			return;
		}
		synchronized (this) {
			while (!closed) {
				try {
					wait();
				} catch (InterruptedException e) {
					// An interrupt ends the wait while the dialog may still be open.
					return;
				}
			}
		}
	}

	public final void dispatch(MenuItem item, ActionEvent event) {
		if (closeOnCommand) {
			// Dismissed first, so a screen the command shows records the screen under this dialog
			// as its previous screen.
			dismiss();
		}
		super.dispatch(item, event);
	}

	boolean hasTitle() {
		return includeTitle && super.hasTitle();
	}

	int viewHeight() {
		// The bar's height comes off the view only while some command is listed.
		return super.viewHeight() - (bar.text.length() > 0 ? bar.height : 0);
	}

	/**
	 * The box fills the screen inside the insets, but is never lower than its content; without
	 * insets it is centred at its preferred height.
	 */
	void layout(int screenWidth, int screenHeight) {
		// The screen underneath is laid out and later painted first, so it shows around the box.
		if (previous != null) {
			previous.layout(screenWidth, screenHeight);
		}
		// Example, no insets, 240 by 320 screen, content wanting 150: left 10, width 220, height
		// 150, y (320 - 150) / 2 = 85.
		int left = insetTop < 0 ? 10 : insetLeft;
		width = Math.max(20, screenWidth - left - (insetTop < 0 ? 10 : insetRight));
		bar.width = width;
		bar.height = bar.preferredHeight(width);
		titleArea.height = titleArea.preferredHeight(width);
		int wanted = (hasTitle() ? titleArea.height : 0) + preferredHeight(width) + (bar.text.length() > 0 ? bar.height : 0);
		int top = insetTop < 0 ? 0 : insetTop;
		int space = screenHeight - top - (insetTop < 0 ? 0 : insetBottom);
		height = Math.min(screenHeight, insetTop < 0 ? wanted : Math.max(space, wanted));
		x = left;
		// Clamped so that the box never starts above the screen or runs below it.
		y = Math.max(0, Math.min(top + (space - height) / 2, screenHeight - height));
		layoutBox();
		bar.x = 0;
		// The bar sits above the bottom margin and padding.
		bar.y = height - bar.height - outer(3);
	}

	void paintScreen(Handler g) {
		if (previous != null) {
			previous.paintScreen(g);
		}
		super.paintScreen(g);
		if (bar.text.length() > 0) {
			g.translate(x, y + bar.y);
			bar.paint(g, null);
			g.translate(-x, -y - bar.y);
		}
	}
}
