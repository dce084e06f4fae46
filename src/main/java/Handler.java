import javax.microedition.lcdui.Graphics;

/**
 * The toolkit's drawing surface over a MIDP Graphics. Components draw with it in coordinates
 * relative to the current translation.
 */
public final class Handler {

	private final Graphics graphics;

	Handler(Graphics graphics) {
		this.graphics = graphics;
	}

	public final Object getNativeGraphics() {
		return graphics;
	}

	public final int getClipY() {
		return graphics.getClipY();
	}

	public final int getClipHeight() {
		return graphics.getClipHeight();
	}

	/**
	 * Draws width x height ARGB pixels; each row in the array is width long.
	 */
	public final void drawRGB(int[] rgb, int offset, int x, int y, int width, int height, boolean processAlpha) {
		// The scan length equals the width, so rgb must hold at least offset + width * height
		// values.
		graphics.drawRGB(rgb, offset, width, x, y, width, height, processAlpha);
	}

	final void setColor(int color) {
		graphics.setColor(color);
	}

	final void fillRect(int x, int y, int width, int height) {
		graphics.fillRect(x, y, width, height);
	}

	final void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		graphics.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
	}

	final void drawString(String text, int x, int y, Font font) {
		// A null font, or one with no native font, draws in the MIDP default font.
		graphics.setFont(MidletState.font(font == null ? null : font.getNativeFont()));
		// TOP | LEFT anchoring makes y the top of the text, not its baseline.
		graphics.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}

	final void drawImage(Image image, int x, int y) {
		// The image paints itself, so an Image subclass can change how it draws.
		image.paint(this, graphics, x, y);
	}

	final void translate(int x, int y) {
		graphics.translate(x, y);
	}

	/**
	 * Narrows the clip and returns the one before, for restoreClip.
	 */
	final int[] clipRect(int x, int y, int width, int height) {
		// Saved first because clipRect only intersects and cannot widen the clip back.
		int[] old = { graphics.getClipX(), graphics.getClipY(), graphics.getClipWidth(), graphics.getClipHeight() };
		graphics.clipRect(x, y, width, height);
		return old;
	}

	final void restoreClip(int[] clip) {
		// Expects the array from clipRect: x, y, width, height.
		graphics.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
}
