/*
 * Tests IndexedImage area reads and scaling, AnimatedImage stream reading and frame stepping, and
 * Sprite frame cutting. It uses small images whose pixel bytes equal their positions, so each
 * expected array can be worked out by hand. Reflection reads and sets AnimatedImage's private
 * frames, frameIndex and startTime.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;

public class ImageTest {

	private static final int[] PALETTE = new int[16];
	static {
		for (int i = 0; i < 16; i++) {
			// Entry i is opaque grey with every channel equal to i, e.g. i=5 gives 0xff050505.
			PALETTE[i] = 0xff000000 | i * 0x10101;
		}
	}

	/** A w x h image whose pixel i has palette index i. */
	private static IndexedImage image(int w, int h) {
		byte[] pixels = new byte[w * h];
		for (int i = 0; i < pixels.length; i++) {
			// In a 4-wide image, row r and column c hold index 4r+c.
			pixels[i] = (byte) i;
		}
		return new IndexedImage(w, h, PALETTE, pixels);
	}

	private static byte[] bytes(int... values) {
		byte[] b = new byte[values.length];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) values[i];
		}
		return b;
	}

	@Test
	public void getSubimageReadsFromOffsetRowByRow() {
		// Rows 1 to 2 and columns 1 to 2 of the 4x3 image are 4+1, 4+2, 8+1 and 8+2, which gives
		// 5, 6, 9 and 10.
		IndexedImage sub = (IndexedImage) image(4, 3).getSubimage(1, 1, 2, 2, true);
		assertArrayEquals(bytes(5, 6, 9, 10), sub.pixels);
		assertArrayEquals(new int[] { PALETTE[5], PALETTE[6], PALETTE[9], PALETTE[10] }, sub.toIntArray());
	}

	@Test
	public void getRgbPacksAnAreaAtTheOffset() {
		int[] target = new int[6];
		// Copies rows 1 to 2 and columns 2 to 3, which are pixels 6, 7, 10 and 11, into target
		// from index 1, so both end slots stay 0.
		image(4, 3).getRGB(target, 1, 2, 1, 2, 2);
		assertArrayEquals(new int[] { 0, PALETTE[6], PALETTE[7], PALETTE[10], PALETTE[11], 0 }, target);
	}

	@Test
	public void scalePixelsSamplesPixelCentres() {
		IndexedImage img = image(4, 4);
		// Halving a 4x4 image samples source centres at columns 1 and 3 of rows 1 and 3, which
		// gives 5, 7, 13 and 15.
		assertArrayEquals(bytes(5, 7, 13, 15), img.scalePixels(img.pixels, 2, 2));
	}

	@Test
	public void scaledMakesANewImageAndSameSizeReturnsThis() {
		IndexedImage img = image(4, 4);
		assertSame(img, img.scaled(4, 4));
		IndexedImage wide = (IndexedImage) img.scaled(8, 2);
		assertEquals(8, wide.getWidth());
		assertEquals(2, wide.getHeight());
		// Each source column is doubled and rows 1 and 3 are sampled, so row 1 gives
		// 4,4,5,5,6,6,7,7 and row 3 gives 12 to 15 doubled.
		assertArrayEquals(bytes(4, 4, 5, 5, 6, 6, 7, 7, 12, 12, 13, 13, 14, 14, 15, 15), wide.pixels);
		// scaled must leave the source pixels at their full size of 16.
		assertEquals(16, img.pixels.length);
	}

	@Test
	public void resizeReplacesPixelsAndSize() {
		IndexedImage img = image(4, 4);
		// resize changes this image in place, with the same centre sampling as scalePixels.
		img.resize(2, 2);
		assertEquals(2, img.getWidth());
		assertEquals(2, img.getHeight());
		assertArrayEquals(new int[] { PALETTE[5], PALETTE[7], PALETTE[13], PALETTE[15] }, img.toIntArray());
	}

	/**
	 * Reads a private field of AnimatedImage by reflection.
	 */
	private static Object field(Object o, String name) throws Exception {
		Field f = AnimatedImage.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static void set(Object o, String name, long value) throws Exception {
		Field f = AnimatedImage.class.getDeclaredField(name);
		f.setAccessible(true);
		f.setLong(o, value);
	}

	/** 2x3, base all 0; frames at 100 (row 1), 300 (rows 2 and 1 again), 600 (full), 700 (row 0). */
	private static AnimatedImage animation(boolean loop) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(3);
		out.writeInt(0xff000000);
		out.writeInt(0xffff0000);
		out.writeInt(0xff00ff00);
		out.writeShort(2);
		out.writeShort(3);
		out.writeByte(5);
		out.writeInt(1000);
		out.writeBoolean(loop);
		out.write(new byte[6]);
		out.writeInt(100);
		out.writeBoolean(false);
		out.writeBoolean(false);
		out.writeShort(1);
		out.write(bytes(1, 1));
		out.writeShort(-1);
		out.writeInt(200);
		out.writeBoolean(false);
		out.writeBoolean(false);
		out.writeShort(2);
		out.write(bytes(2, 2));
		out.writeShort(1);
		// Row 1 appears here after row 2, and this frame's own values for it are the ones kept.
		out.write(bytes(2, 1));
		out.writeShort(-1);
		out.writeInt(300);
		// A full frame carries all 2x3 pixel bytes instead of rows.
		out.writeBoolean(true);
		out.write(bytes(1, 1, 1, 1, 1, 1));
		out.writeInt(100);
		out.writeBoolean(false);
		out.writeBoolean(false);
		out.writeShort(0);
		out.write(bytes(0, 2));
		out.writeShort(-1);
		return AnimatedImage.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
	}

	@Test
	public void readTakesPaletteSizeAndCumulativeFrameKeys() throws Exception {
		AnimatedImage img = animation(true);
		assertEquals(2, img.getWidth());
		assertEquals(3, img.getHeight());
		assertArrayEquals(new int[] { 0xff000000, 0xffff0000, 0xff00ff00 }, img.palette);
		assertArrayEquals(new byte[6], img.pixels);
		FrameSequence[] frames = (FrameSequence[]) field(img, "frames");
		// Keys add up the delays: 100, 100+200, 300+300, 600+100.
		assertEquals(4, frames.length);
		int[] keys = new int[4];
		for (int i = 0; i < 4; i++) {
			keys[i] = frames[i].getKey();
		}
		assertArrayEquals(new int[] { 100, 300, 600, 700 }, keys);
	}

	@Test
	public void deltaFramesAccumulateRowsOverTheirKeyPixels() throws Exception {
		AnimatedImage img = animation(true);
		FrameSequence[] f = (FrameSequence[]) field(img, "frames");
		// The first delta frame keeps the base pixels as its data and stores only row 1, which it
		// changed.
		assertSame(img.pixels, FrameSequence.getData(f[0]));
		assertArrayEquals(bytes(1, 1), FrameSequence.getFrame(f[0], 1));
		assertNull(FrameSequence.getFrame(f[0], 2));
		assertArrayEquals(bytes(2, 1), FrameSequence.getFrame(f[1], 1));
		assertArrayEquals(bytes(2, 2), FrameSequence.getFrame(f[1], 2));
		assertNull(FrameSequence.getFrame(f[1], 0));
		// minIndex and maxIndex span the rows this frame changed, 1 to 2.
		assertEquals(1, f[1].minIndex);
		assertEquals(2, f[1].maxIndex);
	}

	@Test
	public void fullFrameBecomesKeyAndClearsCollectedRows() throws Exception {
		FrameSequence[] f = (FrameSequence[]) field(animation(true), "frames");
		// The full frame becomes the new data, so the frame after it shares that array and starts
		// a fresh set of rows without row 1.
		assertArrayEquals(bytes(1, 1, 1, 1, 1, 1), FrameSequence.getData(f[2]));
		assertNull(FrameSequence.getFrame(f[2], 1));
		assertSame(FrameSequence.getData(f[2]), FrameSequence.getData(f[3]));
		assertArrayEquals(bytes(0, 2), FrameSequence.getFrame(f[3], 0));
		assertNull(FrameSequence.getFrame(f[3], 1));
	}

	private static int index(AnimatedImage img) throws Exception {
		return ((Integer) field(img, "frameIndex")).intValue();
	}

	/**
	 * Backdates startTime by elapsed ms, then counts the isReady calls that return true; the tests
	 * below show each true moves one frame.
	 */
	private static int step(AnimatedImage img, long elapsed) throws Exception {
		set(img, "startTime", System.currentTimeMillis() - elapsed);
		int steps = 0;
		while (img.isReady()) {
			steps++;
		}
		return steps;
	}

	@Test
	public void isReadyStepsOneFrameAtATimeAndLoopsBackToBase() throws Exception {
		AnimatedImage img = animation(true);
		assertFalse(img.isReady()); // starts the clock
		assertEquals(1, step(img, 150));
		assertEquals(1, index(img));
		// At 750 ms the frames keyed 300, 600 and 700 are due, so three steps take the index from
		// 1 to 4.
		assertEquals(3, step(img, 750));
		assertEquals(4, index(img));
		// Passing 1000 ms with loop on wraps the index back to 0 in one step.
		assertEquals(1, step(img, 1050));
		assertEquals(0, index(img));
	}

	@Test
	public void imageWithoutFramesNeverChanges() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(1);
		out.writeInt(0xff000000);
		out.writeShort(1);
		out.writeShort(1);
		out.writeByte(1);
		out.writeInt(1000);
		out.writeBoolean(true);
		out.write(0);
		AnimatedImage img = AnimatedImage.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertFalse(img.isReady());
		// With no frames, isReady never returns true, even after the clock has started.
		assertEquals(0, step(img, 500));
	}

	@Test
	public void scalingPastEveryChangedRowOfAFrameKeepsThatFrame() throws Exception {
		// Scaling 3 rows to 1 samples only source row 1, so frame 0's row-1 change survives as row
		// 0, while frame 3, which changed only source row 0, has no row.
		FrameSequence[] f = (FrameSequence[]) field(animation(true).scaled(2, 1), "frames");
		assertEquals(4, f.length);
		assertArrayEquals(bytes(1, 1), FrameSequence.getFrame(f[0], 0));
		assertNull(FrameSequence.getFrame(f[3], 0));
	}

	@Test
	public void withoutLoopNothingChangesAfterThePeriod() throws Exception {
		AnimatedImage img = animation(false);
		img.isReady();
		// Without loop, stepping past 1000 ms changes nothing.
		assertEquals(0, step(img, 1500));
		assertEquals(0, index(img));
	}

	private static IndexedImage frame(Sprite sprite) {
		return (IndexedImage) sprite.getCurrentImage();
	}

	@Test
	public void spriteCutsFramesRowByRowAndFollowsFrameMotion() {
		Sprite sprite = Sprite.createFromImage(image(4, 2), 0, 0);
		sprite.setFrameLayout(2, 1, 1);
		// With this layout the 4x2 sheet gives four 2x1 frames, read row by row. With this motion
		// each advance of 100 moves one frame, and after the fourth frame it wraps back to {0,1}.
		sprite.setFrameMotion(1, 400, 0, 0, 4);
		int[][] expected = { { 0, 1 }, { 2, 3 }, { 4, 5 }, { 6, 7 }, { 0, 1 }, { 2, 3 } };
		for (int i = 0; i < expected.length; i++) {
			assertArrayEquals("frame " + i, bytes(expected[i]), frame(sprite).pixels);
			sprite.advance(100);
		}
	}

	@Test
	public void spriteDividesFixedValueByCountAndWrapsOverFrames() {
		Sprite halved = Sprite.createFromImage(image(4, 2), 6, 0);
		halved.setFrameLayout(2, 1, 2);
		// The value 6 divided by the count 2 selects frame 3, pixels 6 and 7.
		assertArrayEquals(bytes(6, 7), frame(halved).pixels);
		Sprite wrapped = Sprite.createFromImage(image(4, 2), 6, 0);
		wrapped.setFrameLayout(2, 1, 1);
		// With count 1, frame 6 wraps over the four frames to frame 2, pixels 4 and 5.
		assertArrayEquals(bytes(4, 5), frame(wrapped).pixels);
	}

	@Test
	public void spriteWithoutFrameLayoutShowsTheWholeImage() {
		IndexedImage sheet = image(4, 2);
		// Without setFrameLayout the sprite returns the sheet object itself.
		assertSame(sheet, Sprite.createFromImage(sheet, 3, 0).getCurrentImage());
	}
}
