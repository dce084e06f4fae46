import java.util.Vector;

/**
 * A component holding components, placed by its Layout. When they need more height than it has,
 * it scrolls (unless set not to).
 */
public class ScreenPanel extends Component {

	final Vector children = new Vector();
	/**
	 * Always the same length as children; a() adds to both.
	 */
	final Vector constraints = new Vector();
	private Layout layout;
	private boolean scrollable = true;
	int scrollY;
	private int contentBottom;

	public ScreenPanel(Layout layout) {
		this("Container", layout);
	}

	ScreenPanel(String uiid, Layout layout) {
		super(uiid, false);
		this.layout = layout;
	}

	public final void a_20(Component component) {
		a(null, component);
	}

	/**
	 * Adds a component with a constraint of its layout, such as "North", "Center" or "South".
	 */
	public final void a(Object constraint, Component component) {
		// Sets the parent without removing the component from an earlier parent.
		component.parent = this;
		children.addElement(component);
		constraints.addElement(constraint);
	}

	public final void a(Layout layout) {
		this.layout = layout;
	}

	final Layout layout() {
		return layout;
	}

	public final void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	int contentHeight(int width) {
		return layout.preferredHeight(this, width);
	}

	int top() {
		return outer(1);
	}

	int viewHeight() {
		return height - top() - outer(3);
	}

	final int maxScroll() {
		// With contentBottom 500, top 10 and viewHeight 300, scrolling stops at 190.
		return scrollable ? Math.max(0, contentBottom - top() - viewHeight()) : 0;
	}

	/**
	 * Places the components, then the panels among them.
	 */
	void doLayout() {
		int width = this.width - outer(0) - outer(2);
		layout.layout(this, outer(0), top(), width, viewHeight());
		// Starts at the top inset, so an empty panel has no scroll range.
		contentBottom = top();
		for (int i = 0; i < children.size(); i++) {
			Component child = (Component) children.elementAt(i);
			contentBottom = Math.max(contentBottom, child.y + child.height);
			// Nested panels lay out after this panel has given them their size.
			if (child instanceof ScreenPanel) {
				((ScreenPanel) child).doLayout();
			}
		}
		// Clamped again because the content may have shrunk since the last scroll.
		scrollY = Math.max(0, Math.min(scrollY, maxScroll()));
	}

	void paintContent(Handler g, int x, int y, int width, int height, Component focus) {
		// Clipped to the view area and restored afterwards, so children cannot paint over the
		// insets.
		int[] clip = g.clipRect(x, top(), width, viewHeight());
		for (int i = 0; i < children.size(); i++) {
			Component child = (Component) children.elementAt(i);
			int childY = child.y - scrollY;
			// Skips children that lie wholly outside the visible area.
			if (childY + child.height > top() && childY < top() + viewHeight()) {
				g.translate(child.x, childY);
				child.paint(g, focus);
				// The translation must be undone exactly, or the following children are drawn
				// offset.
				g.translate(-child.x, -childY);
			}
		}
		g.restoreClip(clip);
	}

	/**
	 * The focusable components inside, in reading order.
	 */
	final void collectFocusable(Vector result) {
		for (int i = 0; i < children.size(); i++) {
			Component child = (Component) children.elementAt(i);
			if (child instanceof ScreenPanel) {
				((ScreenPanel) child).collectFocusable(result);
			} else if (child.isFocusable()) {
				result.addElement(child);
			}
		}
	}

	/**
	 * The deepest component at a point given relative to this panel.
	 */
	final Component componentAt(int px, int py) {
		for (int i = 0; i < children.size(); i++) {
			Component child = (Component) children.elementAt(i);
			// Adds scrollY because child.y is in content coordinates, not on-screen ones.
			int cy = py + scrollY - child.y;
			int cx = px - child.x;
			// Points outside the view area hit nothing, even where a scrolled child lies.
			if (py >= top() && py < top() + viewHeight() && cx >= 0 && cx < child.width && cy >= 0 && cy < child.height) {
				if (child instanceof ScreenPanel) {
					Component inner = ((ScreenPanel) child).componentAt(cx, cy);
					// A panel hit on its own background is returned itself.
					return inner != null ? inner : child;
				}
				// The first matching child in added order wins when children overlap.
				return child;
			}
		}
		return null;
	}

	/**
	 * Scrolls by an amount within the bounds; false when it cannot move.
	 */
	final boolean scrollBy(int amount) {
		int old = scrollY;
		scrollY = Math.max(0, Math.min(scrollY + amount, maxScroll()));
		// Compared with the old value, so scrolling at either bound reports false.
		return scrollY != old;
	}
}
