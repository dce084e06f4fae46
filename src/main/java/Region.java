/**
 * A rectangle: its top-left corner and its size.
 */
public final class Region {

	final int x;
	final int y;
	/**
	 * The Size is kept by reference, not copied.
	 */
	final Size size;

	public Region(int x, int y, Size size) {
		this.x = x;
		this.y = y;
		this.size = size;
	}
}
