/**
 * "North" at the top, "South" at the bottom, each at its preferred height, and "Center" filling
 * the rest.
 */
public final class ScreenLayout extends Layout {

	final void layout(ScreenPanel panel, int x, int y, int width, int height) {
		int top = y;
		int bottom = y + height;
		Component center = null;
		for (int i = 0; i < panel.children.size(); i++) {
			Component child = (Component) panel.children.elementAt(i);
			// constraints runs parallel to children, since ScreenPanel.a adds to both together.
			Object constraint = panel.constraints.elementAt(i);
			child.x = x;
			child.width = width;
			if ("North".equals(constraint)) {
				child.height = child.preferredHeight(width);
				child.y = top;
				top += child.height;
			} else if ("South".equals(constraint)) {
				child.height = child.preferredHeight(width);
				bottom -= child.height;
				child.y = bottom;
			} else {
				// Anything other than North or South, null included, is the center. If there are
				// several, only the last one gets the leftover space.
				center = child;
			}
		}
		if (center != null) {
			center.y = top;
			// The height is clamped at 0 when North and South take more than the panel, for
			// example 30 + 30 in a height of 50.
			center.height = Math.max(0, bottom - top);
		}
	}

	final int preferredHeight(ScreenPanel panel, int width) {
		int height = 0;
		for (int i = 0; i < panel.children.size(); i++) {
			// Sums every child, the center included, as if all were stacked.
			height += ((Component) panel.children.elementAt(i)).preferredHeight(width);
		}
		return height;
	}
}
