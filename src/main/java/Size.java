/**
 * Mutable pair of width and height, both zero when made with no arguments. Equality compares both
 * fields; hashCode mixes them as (213 + width) * 71 + height, so 10 by 20 gives 223 * 71 + 20 =
 * 15853.
 */
public final class Size {

	private int width;
	private int height;

	public Size() {
		
	}
	
	public  Size(int w, int h) {
		width = w;
		height = h;
	}
	
	public final void setWidth(int w) {
		width = w;
	}
	
	public final void setHeight(int h) {
		height = h;
	}
	
	public final int getWidth() {
		return width;
	}
	
	public final int getHeight() {
		return height;
	}
	
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("width = ").append(width).append(" height = ").append(height);
		return sb.toString();
	}

	public final int hashCode() {
		return (213 + width) * 71 + height;
	}

	public final boolean equals(Object obj) {
		// null or any object that is not a Size is not equal.
		if (!(obj instanceof Size) || (((Size)obj).width != width) || (((Size)obj).height != height)) {
			return false;
		}
		return true;
	}

	 
}
