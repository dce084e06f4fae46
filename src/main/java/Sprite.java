/**
 * Holds an image, given directly or loaded by name from an ImageSource on first use, optionally
 * cut into a grid of frames, plus a set of Motion values advanced together. getCurrentImage loads
 * the image if needed, slices it into frames once after setFrameLayout, then picks a frame from
 * frameMotion's current value. advance moves every Motion by the elapsed milliseconds and skips
 * the optional ones that are null.
 */
public final class Sprite {

	private String name;
	private ImageSource loader;
	Image image;
	private Image[] frames;
	Motion frameMotion;
	Motion xMotion;
	Motion yMotion;
	Motion zMotion;
	Motion rotMotion;
	Motion alphaMotion;
	private int frameWidth;
	private int frameHeight;
	private int frameIndex = -1;
	private boolean prepared = true;
	private int startFrame = -1;
	private int endFrame = -1;

	private Sprite() {
		
	}

	public static Sprite createFromImage(Image image, int xval, int yval) {
		Sprite sprite = new Sprite();
		sprite.image = image;
		// Start and end are equal, so frameMotion holds xval and xMotion holds yval; note that the
		// y argument goes into xMotion.
		sprite.frameMotion = Motion.linear(xval, xval, 1);
		sprite.frameMotion.setPeriod(Long.MAX_VALUE);
		sprite.xMotion = Motion.linear(yval, yval, 1);
		sprite.xMotion.setPeriod(Long.MAX_VALUE);
		return sprite;
	}

	public final void setFrameLayout(int w, int h, int count) {
		frameWidth = w;
		frameHeight = h;
		// count goes into frameIndex and later divides the motion value, so it sets how many
		// motion units each frame lasts; prepared is cleared so the next getCurrentImage slices
		// again.
		frameIndex = count;
		prepared = false;
	}


	public static Sprite createFromLoader(String name, ImageSource loader, int xval, int yval) {
		Sprite sprite = new Sprite();
		sprite.name = name;
		sprite.loader = loader;
		sprite.frameMotion = Motion.linear(xval, xval, 1);
		sprite.frameMotion.setPeriod(Long.MAX_VALUE);
		sprite.xMotion = Motion.linear(yval, yval, 1);
		sprite.xMotion.setPeriod(Long.MAX_VALUE);
		return sprite;
	}

	final Image getCurrentImage() {
		int index;
		// The loader is dropped only after a load succeeds, so a failed load returns null and is
		// tried again on the next call.
		if (image == null && loader != null) {
			image = loader.load(name);			
			if (image == null) {
				return null;
			}
			loader = null;
		}
		// frameIndex stays -1 until setFrameLayout is called, and then the whole image is
		// returned.
		if (frameIndex >= 0) {
			if (! prepared) {
				// Evaluated left to right: a 64x32 image with 16x16 frames gives 64/16 = 4, times
				// 32 = 128, divided by 16 = 8 frames.
				frames = new Image[image.getWidth() / frameWidth * image.getHeight() / frameHeight];
				int xoff = 0;
				int yoff = 0;
				for (index = 0; index < frames.length; ++index) {
					frames[index] = image.getSubimage(xoff, yoff, frameWidth, frameHeight, true);
					xoff += frameWidth;
					// Frames are taken row by row, moving to the next row when another frame would
					// pass the right edge.
					if (xoff + frameWidth > image.getWidth()) {
						xoff = 0;
						yoff += frameHeight;
					}
				}
				prepared = true;
				// On a device, where microedition.platform is set, the sheet is released after
				// slicing and later calls use only frames.
				if (System.getProperty("microedition.platform") != null) {
					image = null;
				}
			}
			long val = frameMotion.getValue();
			int len = Math.max(1, frames.length);
			// With a value of 1000, a count of 100 and 8 frames: 1000 / 100 = 10, and 10 % 8 = 2;
			// the max(1, ...) calls keep a zero count from dividing by zero.
			val /= (long)Math.max(1, frameIndex);
			index = (int)(val % (long)len);
			index = Math.max(0, index);
			index = Math.min(index, len - 1);
			return frames[index];
		}
		return image;
	}
 
	private static void advanceMotion(Motion motion, int index) {
		if (motion != null) {
			motion.update(index);
		}
	}

	final void advance(int ms) {
		// frameMotion and xMotion are updated directly because both factories always create them;
		// the others may be null.
		frameMotion.update(ms);
		xMotion.update(ms);
		advanceMotion(yMotion, ms);
		advanceMotion(zMotion, ms);
		advanceMotion(rotMotion, ms);
		advanceMotion(alphaMotion, ms);
	}
	
	public final void setFrameMotion(int type, int duration, int freq, int start, int end) {
		frameMotion = createMotion(type, duration, freq, start, end);
	}

	public final void setXMotion(int type, int duration, int freq, int start, int end) {
		xMotion = createMotion(type, duration, freq, start, end);
	}

	public final void setYMotion(int type, int duration, int freq, int start, int end) {
		yMotion = createMotion(type, duration, freq, start, end);
	}

	public final void setAlphaMotion(int type, int duration, int freq, int start, int end) {
		alphaMotion = createMotion(type, duration, freq, start, end);
	}

	public final void setZMotion(int type, int duration, int freq, int start, int end) {
		zMotion = createMotion(type, duration, freq, start, end);
	}

	public final void setRotMotion(int type, int duration, int freq, int start, int end) {
		rotMotion = createMotion(type, duration, freq, start, end);
	}

	private static Motion createMotion(int type, int duration, int freq, int start, int end) {
		Motion motion;
		// Type 1 is linear, type 2 exponential, and anything else throws; the motion spans
		// duration + freq but its period is duration, so 500 and 100 give a span of 600 with
		// period 500.
		switch (type) {
			case 1:
				motion = Motion.linear(start, end, duration + freq);
				break;
			case 2:
				motion = Motion.exponential(start, end, duration + freq);
				break;
			default:
				throw new IllegalArgumentException ("Motion type: " + type);
		}
		motion.setPeriod(duration);
		return motion;
	}

	/**
	 * Start and end frames are only stored here, default -1, and getCurrentImage does not read
	 * them.
	 */
	public final int getStartFrame() {
		return startFrame;
	}

	public final void setStartFrame(int frame) {
		startFrame = frame;
	}

	public final int getEndFrame() {
		return endFrame;
	}

	public final void setEndFrame(int frame) {
		endFrame = frame;
	}

}
