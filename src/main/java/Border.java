/**
 * A rounded outline drawn around a component's box.
 */
public final class Border {

	/**
	 * Arc sizes and colour are fixed at creation and handed unchanged to drawRoundRect.
	 */
	private final int arcWidth;
	private final int arcHeight;
	private final int color;

	private Border(int arcWidth, int arcHeight, int color) {
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
		this.color = color;
	}

	public static Border create(int arcWidth, int arcHeight, int color) {
		return new Border(arcWidth, arcHeight, color);
	}

	/**
	 * Leaves the border's colour set on the Handler, so later drawing must set its own.
	 */
	final void paint(Handler g, int x, int y, int width, int height) {
		g.setColor(color);
		g.drawRoundRect(x, y, width - 1, height - 1, arcWidth, arcHeight);
	}
}
