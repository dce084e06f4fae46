/*
 * Wraps a MIDP image for the toolkit and records, when built, whether every pixel has full alpha.
 * scaled builds nearest-neighbour copies and stores each in a Hashtable under the requested Size,
 * created on first use. resize swaps in such a copy's pixels and drops the cache. getSubimage and
 * paint work straight on the native image.
 */
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * The toolkit's image over a MIDP image. Scaled copies are kept per size.
 */
public class Image {

	private Object nativeImage;
	private boolean opaque;
	private Hashtable cache;

	public Image(Object nativeImage) {
		this.nativeImage = nativeImage;
		if (nativeImage != null) {
			// Reads every pixel once. opaque stays true only while each alpha byte is 0xff, and
			// the loop stops at the first pixel below that. A null native image skips this and
			// leaves opaque false.
			int[] rgb = new int[getWidth() * getHeight()];
			getRGB(rgb, 0, 0, 0, getWidth(), getHeight());
			opaque = true;
			for (int i = 0; i < rgb.length && opaque; i++) {
				opaque = (rgb[i] & 0xff000000) == 0xff000000;
			}
		}
	}

	/**
	 * Loads a PNG resource, for example "/help.png".
	 */
	public static Image a(String path) throws IOException {
		return new Image(javax.microedition.lcdui.Image.createImage(path));
	}

	private javax.microedition.lcdui.Image image() {
		return (javax.microedition.lcdui.Image) nativeImage;
	}

	public int getWidth() {
		return image().getWidth();
	}

	public int getHeight() {
		return image().getHeight();
	}

	/**
	 * Replaces this image's pixels by a copy scaled to the given size.
	 */
	public void resize(int width, int height) {
		Image result = scaled(width, height);
		if (result != this) {
			nativeImage = result.nativeImage;
			// The cached copies were scaled from the old pixels, so the cache is dropped with
			// them.
			cache = null;
		}
	}

	/**
	 * A copy scaled to the given size by nearest neighbour; the same size gives this image.
	 */
	public Image scaled(int width, int height) {
		if (width == getWidth() && height == getHeight()) {
			return this;
		}
		Size size = new Size(width, height);
		Image result = getCachedImage(size);
		if (result == null) {
			int oldWidth = getWidth();
			int oldHeight = getHeight();
			int[] source = new int[oldWidth * oldHeight];
			getRGB(source, 0, 0, 0, oldWidth, oldHeight);
			int[] target = new int[width * height];
			for (int row = 0; row < height; row++) {
				// Picks the source row for this target row. For example, shrinking a height of 10
				// to 4 makes target row 3 read source row 3*10/4 = 7.
				int from = (row * oldHeight / height) * oldWidth;
				for (int column = 0; column < width; column++) {
					// Picks the source column the same way. Integer division truncates, so
					// enlarging repeats source pixels.
					target[row * width + column] = source[from + column * oldWidth / width];
				}
			}
			// processAlpha is true, so the copy keeps the source alpha.
			result = new Image(javax.microedition.lcdui.Image.createRGBImage(target, width, height, true));
			cacheImage(size, result);
		}
		return result;
	}

	public Image getSubimage(int x, int y, int width, int height, boolean processAlpha) {
		int[] rgb = new int[width * height];
		getRGB(rgb, 0, x, y, width, height);
		return new Image(javax.microedition.lcdui.Image.createRGBImage(rgb, width, height, processAlpha));
	}

	/**
	 * Copies an area's ARGB pixels into target, rows packed width long.
	 */
	void getRGB(int[] target, int offset, int x, int y, int width, int height) {
		image().getRGB(target, offset, width, x, y, width, height);
	}

	protected void paint(Handler graphics, Object nativeGraphics, int x, int y) {
		((Graphics) nativeGraphics).drawImage(image(), x, y, Graphics.TOP | Graphics.LEFT);
	}

	public void setOpaque(boolean opaque) {
		this.opaque = opaque;
	}

	public boolean isOpaque() {
		return opaque;
	}

	public boolean hasAlpha() {
		return !opaque;
	}

	Image getCachedImage(Size size) {
		return cache == null ? null : (Image) cache.get(size);
	}

	void cacheImage(Size size, Image image) {
		if (cache == null) {
			cache = new Hashtable();
		}
		cache.put(size, image);
	}

	public boolean isAnimated() {
		return false;
	}
}
