/**
 * Components one below the other at their preferred heights (axis 2), or side by side in equal
 * widths (any other axis).
 */
public final class PanelLayout extends Layout {

	/**
	 * The value 2 stacks the children vertically; any other value places them in one row.
	 */
	private final int axis;

	public PanelLayout(int axis) {
		this.axis = axis;
	}

	final void layout(ScreenPanel panel, int x, int y, int width, int height) {
		int count = panel.children.size();
		for (int i = 0; i < count; i++) {
			Component child = (Component) panel.children.elementAt(i);
			if (axis == 2) {
				child.x = x;
				child.y = y;
				child.width = width;
				// Each height comes from the child, not the panel, so the stack can run past the
				// panel and make it scroll.
				child.height = child.preferredHeight(width);
				y += child.height;
			} else {
				// Edges use integer division. Width 100 with 3 children gives edges 0, 33, 66 and
				// 100, so the widths 33, 33 and 34 fill the width exactly.
				child.x = x + width * i / count;
				child.y = y;
				child.width = width * (i + 1) / count - width * i / count;
				child.height = height;
			}
		}
	}

	final int preferredHeight(ScreenPanel panel, int width) {
		int height = 0;
		int count = panel.children.size();
		for (int i = 0; i < count; i++) {
			// In a row, each child is measured at its share of the width, and the row takes the
			// height of its tallest child.
			int child = ((Component) panel.children.elementAt(i)).preferredHeight(axis == 2 ? width : width / count);
			height = axis == 2 ? height + child : Math.max(height, child);
		}
		return height;
	}
}
