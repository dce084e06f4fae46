/**
 * Places a panel's components inside its content box.
 */
public abstract class Layout {

	/**
	 * x, y, width and height are the panel's content box, relative to the panel.
	 */
	abstract void layout(ScreenPanel panel, int x, int y, int width, int height);

	abstract int preferredHeight(ScreenPanel panel, int width);
}
