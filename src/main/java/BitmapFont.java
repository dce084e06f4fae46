/**
 * A font drawn from an image strip: the image, each character's width and height, and the
 * characters the strip holds. Its metrics come from the phone's default font.
 */
public class BitmapFont extends Font {

	private final Image strip;
	private final int[] widths;
	private final int[] heights;
	private final String tokens;

	/**
	 * The arrays are kept by reference, so changing them later changes the font.
	 */
	public BitmapFont(Image strip, int[] widths, int[] heights, String tokens) {
		this.strip = strip;
		this.widths = widths;
		this.heights = heights;
		this.tokens = tokens;
	}
}
