/**
 * Equal cells, filled row by row; a cell is as high as the highest component, or a share of the
 * panel's height when that is more.
 */
public final class GridLayout extends Layout {

	final int rows;
	final int columns;

	public GridLayout(int rows, int columns) {
		this.rows = rows;
		this.columns = columns;
	}

	final void layout(ScreenPanel panel, int x, int y, int width, int height) {
		// Cells never shrink below height / rows, so the grid fills the panel. Zero rows throws
		// ArithmeticException.
		int cell = Math.max(cellHeight(panel, width), height / rows);
		for (int i = 0; i < panel.children.size(); i++) {
			Component child = (Component) panel.children.elementAt(i);
			int column = i % columns;
			// Edges are rounded per column: width 100 and 3 columns give x at 0, 33, 66 and widths
			// 33, 33, 34, so the cells always add up to the width.
			child.x = x + width * column / columns;
			child.width = width * (column + 1) / columns - width * column / columns;
			child.y = y + (i / columns) * cell;
			child.height = cell;
		}
	}

	private int cellHeight(ScreenPanel panel, int width) {
		int cell = 0;
		for (int i = 0; i < panel.children.size(); i++) {
			cell = Math.max(cell, ((Component) panel.children.elementAt(i)).preferredHeight(width / columns));
		}
		return cell;
	}

	final int preferredHeight(ScreenPanel panel, int width) {
		// Uses rows, not the number of children, so empty rows still count.
		return rows * cellHeight(panel, width);
	}
}
