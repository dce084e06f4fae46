/**
 * Paints a Style's background in place of its background colour.
 */
public interface Painter {

	/**
	 * The area is given in the Handler's current translation.
	 */
	void paint(Handler graphics, Region area);
}
