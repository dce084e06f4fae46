import java.util.Vector;

/**
 * A full screen: a title, content placed by its layout and scrolled when longer than the screen,
 * and commands that the phone shows on its soft keys. Up and down move the focus or scroll, FIRE
 * or a tap acts on the focused component.
 */
public class AppScreen extends ScreenPanel {

	final Vector commands = new Vector();
	final ContentLabel titleArea;
	private MenuEntry listener;
	Timings in;
	Timings out;
	MenuItem back;
	Component focused;
	private boolean firePressed;
	private Component pressed;
	private int pressY;
	private boolean dragged;

	public AppScreen(String title) {
		this("Form", title);
	}

	AppScreen(String uiid, String title) {
		super(uiid, new PanelLayout(2));
		titleArea = new ContentLabel("Title", title);
		titleArea.setAlignment(4);
	}

	/**
	 * Adds a command.
	 */
	public final void f(MenuItem item) {
		commands.addElement(item);
	}

	/**
	 * Sets the listener told of every command after the command itself.
	 */
	public final void setCommandListener(MenuEntry listener) {
		this.listener = listener;
	}

	/**
	 * Shows this screen.
	 */
	public void show() {
		AppCore.getInstance().show(this);
	}

	/**
	 * The transition played when another screen replaces this one.
	 */
	public final void setTransitionOut(Timings out) {
		this.out = out;
	}

	/**
	 * The back command, which the phone puts on its back key.
	 */
	public final MenuItem getSelectedItem() {
		return back;
	}

	public void dispatch(MenuItem item, ActionEvent event) {
		// The command's own action runs before the screen's listener.
		item.actionPerformed(event);
		if (listener != null) {
			listener.actionPerformed(event);
		}
	}

	boolean hasTitle() {
		return titleArea.text.length() > 0;
	}

	int top() {
		return super.top() + (hasTitle() ? titleArea.height : 0);
	}

	/**
	 * Lays the screen out over the whole display.
	 */
	void layout(int screenWidth, int screenHeight) {
		x = 0;
		y = 0;
		width = screenWidth;
		height = screenHeight;
		layoutBox();
	}

	final void layoutBox() {
		titleArea.x = 0;
		titleArea.y = 0;
		titleArea.width = width;
		titleArea.height = titleArea.preferredHeight(width);
		doLayout();
		Vector focusable = focusable();
		// Focus survives layout while its component stays focusable; otherwise it moves to the
		// first focusable component, or null when none.
		if (focused == null || !focusable.contains(focused)) {
			focused = focusable.isEmpty() ? null : (Component) focusable.elementAt(0);
		}
	}

	void paintScreen(Handler g) {
		g.translate(x, y);
		paint(g, focused);
		// The title is painted after the content, so scrolled content passes under it.
		if (hasTitle()) {
			titleArea.paint(g, null);
		}
		g.translate(-x, -y);
	}

	final Vector focusable() {
		Vector result = new Vector();
		collectFocusable(result);
		return result;
	}

	final void screenKeyPressed(int action) {
		if (action == javax.microedition.lcdui.Canvas.FIRE) {
			// FIRE acts on release, and only after a press seen by this screen, so a key held over
			// a screen change does not act on the new screen.
			firePressed = true;
			return;
		}
		// Zero is a key with no game action and is ignored.
		if (action == 0) {
			return;
		}
		boolean forward = action == javax.microedition.lcdui.Canvas.DOWN || action == javax.microedition.lcdui.Canvas.RIGHT;
		// The focused component gets the key first.
		if (focused != null && focused.keyPressed(action)) {
			ensureVisible(focused);
			return;
		}
		Component next = nextFocus(action, forward);
		if (next != null) {
			focused = next;
			ensureVisible(next);
		} else {
			ScreenPanel panel = scrollTarget(focused);
			if (panel != null) {
				// Scrolls a third of the view, at least 10 pixels: a 240-pixel view scrolls 80.
				panel.scrollBy((forward ? 1 : -1) * Math.max(10, panel.viewHeight() / 3));
			}
		}
	}

	final void screenKeyReleased(int action) {
		if (action == javax.microedition.lcdui.Canvas.FIRE && firePressed) {
			firePressed = false;
			if (focused != null) {
				focused.fire();
			}
		}
	}

	/**
	 * In a grid up and down move a whole row; otherwise focus moves to the previous or next
	 * focusable component.
	 */
	private Component nextFocus(int action, boolean forward) {
		Vector focusable = focusable();
		// With no focus, keys scroll instead.
		if (focused == null) {
			return null;
		}
		ScreenPanel parent = focused.parent;
		if (parent.layout() instanceof GridLayout && (action == javax.microedition.lcdui.Canvas.UP || action == javax.microedition.lcdui.Canvas.DOWN)) {
			// Example with 3 columns: DOWN from child 4 goes to child 7.
			int index = parent.children.indexOf(focused) + (forward ? 1 : -1) * ((GridLayout) parent.layout()).columns;
			if (index >= 0 && index < parent.children.size() && ((Component) parent.children.elementAt(index)).isFocusable()) {
				return (Component) parent.children.elementAt(index);
			}
		}
		int index = focusable.indexOf(focused) + (forward ? 1 : -1);
		Component next = index >= 0 && index < focusable.size() ? (Component) focusable.elementAt(index) : null;
		// up and down leave a grid's row only for a component outside the grid
		boolean gridRow = parent.layout() instanceof GridLayout && next != null && next.parent == parent;
		// Up or down inside a grid never moves sideways within it; null lets the key scroll.
		return gridRow && (action == javax.microedition.lcdui.Canvas.UP || action == javax.microedition.lcdui.Canvas.DOWN) ? null : next;
	}

	/**
	 * The panel to scroll: the nearest one around the component that can, else the first.
	 */
	private ScreenPanel scrollTarget(Component component) {
		// Searches outward from the component's parent.
		for (ScreenPanel panel = component == null ? null : component.parent; panel != null; panel = panel.parent) {
			if (panel.maxScroll() > 0) {
				return panel;
			}
		}
		return firstScrollable(this);
	}

	private static ScreenPanel firstScrollable(ScreenPanel panel) {
		if (panel.maxScroll() > 0) {
			return panel;
		}
		for (int i = 0; i < panel.children.size(); i++) {
			Object child = panel.children.elementAt(i);
			ScreenPanel found = child instanceof ScreenPanel ? firstScrollable((ScreenPanel) child) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Scrolls each panel around the component so that its focus area shows.
	 */
	final void ensureVisible(Component component) {
		int[] area = component.focusArea();
		int top = component.y + area[0];
		int bottom = top + area[1];
		for (ScreenPanel panel = component.parent; panel != null; panel = panel.parent) {
			// Top and bottom are in the current panel's coordinates; each pass moves them one
			// level out.
			if (top - panel.scrollY < panel.top()) {
				panel.scrollY = top - panel.top();
			}
			if (bottom - panel.scrollY > panel.top() + panel.viewHeight()) {
				panel.scrollY = Math.min(top - panel.top(), bottom - panel.top() - panel.viewHeight());
			}
			// Kept between 0 and maxScroll.
			panel.scrollY = Math.max(0, Math.min(panel.scrollY, panel.maxScroll()));
			top += panel.y - panel.scrollY;
			bottom += panel.y - panel.scrollY;
		}
	}

	final void pointerPressed(int px, int py) {
		pressed = componentAt(px - x, py - y);
		pressY = py;
		dragged = false;
		if (pressed != null && pressed.isFocusable()) {
			focused = pressed;
		}
	}

	final void pointerDragged(int px, int py) {
		ScreenPanel panel = scrollTarget(pressed);
		// Moves of 4 pixels or less are not drags, so jitter during a tap does not scroll.
		if (panel != null && Math.abs(py - pressY) > 4) {
			dragged = true;
			panel.scrollBy(pressY - py);
			// Each scroll step is measured from the last point that scrolled.
			pressY = py;
		}
	}

	final void pointerReleased(int px, int py) {
		Component target = componentAt(px - x, py - y);
		// A tap acts only without a drag and when released on the same focusable component it was
		// pressed on.
		if (!dragged && target != null && target == pressed && target.isFocusable()) {
			int ty = py - y;
			// Converts y into the target's coordinates, undoing each parent's offset and scroll.
			for (Component c = target; c.parent != null; c = c.parent) {
				ty -= c.y - c.parent.scrollY;
			}
			target.tap(px - x, ty);
			target.fire();
		}
		pressed = null;
	}
}
