/*
 * Tests Style: copying a parent's unset attributes, side order of padding and margin, copying,
 * range checks, right-to-left reading, transparency and listener calls. padding and margin read
 * all four sides by index, and parent builds a style with colours, padding, alignment and
 * transparency set. Listeners added through listen record each changed attribute name. Each
 * recorder also checks that the source passed is the style it was added to.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class StyleTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start(); // inheritUnset compares fonts through the font engine
	}

	private static int[] padding(Style s) {
		int[] p = new int[4];
		for (int i = 0; i < 4; i++) {
			// The setters take left, right, top, bottom but indexes run left, top, right, bottom,
			// so setPadding(1, 2, 3, 4) reads {1, 3, 2, 4}.
			p[i] = s.getPadding(false, i);
		}
		return p;
	}

	private static int[] margin(Style s) {
		int[] p = new int[4];
		for (int i = 0; i < 4; i++) {
			p[i] = s.getMargin(false, i);
		}
		return p;
	}

	private static Style parent() {
		Style parent = new Style();
		parent.setFgColor(0x112233);
		parent.setBgColor(0x445566);
		parent.setPadding(1, 2, 3, 4);
		parent.setAlign(4);
		// Passing false counts the value as set, unlike the quiet true used at 746.
		parent.setTransparencyFlag(50, false);
		return parent;
	}

	@Test
	public void inheritUnsetCopiesUnsetAttributesAndKeepsSetOnes() {
		Style child = new Style();
		child.setFgColor(0xff0000);
		child.setMargin(9, 9, 9, 9);
		child.inheritUnset(parent());
		assertEquals(0xff0000, child.getFgColor());
		// Foreground and margin were set on the child and survive; background, padding, alignment
		// and transparency come from the parent.
		assertArrayEquals(new int[] { 9, 9, 9, 9 }, margin(child));
		assertEquals(0x445566, child.getBgColor());
		assertArrayEquals(new int[] { 1, 3, 2, 4 }, padding(child));
		assertEquals(4, child.getAlign());
		assertEquals(50, child.getEffectiveTransparency());
	}

	@Test
	public void inheritUnsetRestoresFlagsSoInheritedValuesStayReplaceable() {
		Style child = new Style();
		child.inheritUnset(parent());
		// Inherited values leave hasChanges false, so a later inheritUnset from a new Style
		// overwrites them with its own values: background 0xffffff and padding 3 on each side.
		assertFalse(child.hasChanges());
		child.inheritUnset(new Style());
		assertEquals(0xffffff, child.getBgColor());
		assertArrayEquals(new int[] { 3, 3, 3, 3 }, padding(child));
	}

	@Test
	public void paddingAndMarginTakeLeftRightTopBottomAndSurviveCopy() {
		Style s = new Style();
		s.setPadding(1, 2, 3, 4);
		s.setMargin(5, 6, 7, 8);
		Style copy = new Style(s);
		assertArrayEquals(new int[] { 1, 3, 2, 4 }, padding(copy));
		assertArrayEquals(new int[] { 5, 7, 6, 8 }, margin(copy));
		assertArrayEquals(padding(s), padding(copy));
		// The copy holds the same sides but starts with no changes recorded.
		assertFalse(copy.hasChanges());
	}

	@Test
	public void negativePaddingIsRejectedWithoutChangingAnySide() {
		Style s = new Style();
		s.setPadding(1, 2, 3, 4);
		try {
			// The -1 is the last argument, yet the first three sides must stay unchanged as well.
			s.setPadding(7, 7, 7, -1);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		assertArrayEquals(new int[] { 1, 3, 2, 4 }, padding(s));
	}

	@Test
	public void rightToLeftSwapsOnlyLeftAndRight() {
		Style s = new Style();
		s.setPadding(1, 2, 3, 4);
		s.setMargin(5, 6, 7, 8);
		// Only indexes 0 and 2 trade places; top and bottom stay put.
		assertArrayEquals(new int[] { 2, 3, 1, 4 }, new int[] { s.getPadding(true, 0), s.getPadding(true, 1), s.getPadding(true, 2), s.getPadding(true, 3) });
		assertArrayEquals(new int[] { 6, 7, 5, 8 }, new int[] { s.getMargin(true, 0), s.getMargin(true, 1), s.getMargin(true, 2), s.getMargin(true, 3) });
	}

	@Test
	public void transparencyAcceptsOnly0To255() {
		Style s = new Style();
		s.setTransparency(0);
		s.setTransparency(200);
		// 255 reads back as (byte) 0xff further down, so only the low eight bits are compared.
		assertEquals(200, s.getEffectiveTransparency() & 0xff);
		// The values just outside 0 to 255 must both throw and leave the stored 200 in place.
		for (int bad : new int[] { -1, 256 }) {
			try {
				s.setTransparency(bad);
				fail("accepted " + bad);
			} catch (IllegalArgumentException expected) {
			}
		}
		assertEquals(200, s.getEffectiveTransparency() & 0xff);
	}

	@Test
	public void quietTransparencyNotifiesButStaysInheritable() {
		Style s = new Style();
		Vector told = listen(s);
		// A quiet set still tells listeners but is not recorded as a change, so inheritUnset
		// replaces it with the parent's 50; the recorded set at 751 keeps 100.
		s.setTransparencyFlag(100, true);
		assertFalse(s.hasChanges());
		assertEquals("[transparency]", told.toString());
		s.inheritUnset(parent());
		assertEquals(50, s.getEffectiveTransparency());
		s.setTransparencyFlag(100, false);
		s.inheritUnset(parent());
		assertEquals(100, s.getEffectiveTransparency());
	}

	@Test
	public void opaqueBackgroundImageMakesTransparencyFullOnlyForImageTypes() {
		Style s = new Style();
		s.setTransparency(100);
		// The image's one pixel has full alpha, so the effective value reads 0xff instead of the
		// 100 set; the copy keeps that after its image is cleared.
		s.setBgImage(new IndexedImage(1, 1, new int[] { 0xff00ff00 }, new byte[1]));
		assertEquals((byte) 0xff, s.getEffectiveTransparency());
		Style copy = new Style(s);
		copy.setBgImage(null);
		assertEquals((byte) 0xff, copy.getEffectiveTransparency());
		s.setBgType((byte) 3);
		// After setBgType 3 the stored 100 is read again.
		assertEquals(100, s.getEffectiveTransparency());
	}

	@Test
	public void onlyARealChangeSetsFlagsAndTellsListeners() {
		Style s = new Style();
		Vector told = listen(s);
		s.setFgColor(s.getFgColor());
		// Both calls store what is already there (padding 3 is the start value), so no flag is set
		// and no listener is told; changing only the bottom side gives one "padding" call.
		s.setPadding(3, 3, 3, 3);
		assertFalse(s.hasChanges());
		assertTrue(told.isEmpty());
		s.setPadding(3, 3, 3, 4);
		assertTrue(s.hasChanges());
		assertEquals("[padding]", told.toString());
	}

	@Test
	public void removedListenerIsNotTold() {
		Style s = new Style();
		Vector told = new Vector();
		StyleListener l = recorder(told, s);
		s.addListener(l);
		s.removeListener(l);
		s.setBgColor(1);
		assertTrue(told.isEmpty());
	}

	private static Vector listen(Style s) {
		Vector told = new Vector();
		s.addListener(recorder(told, s));
		return told;
	}

	private static StyleListener recorder(final Vector told, final Style expected) {
		return new StyleListener() {
			public void styleChanged(String attribute, Style source) {
				assertSame(expected, source);
				told.addElement(attribute);
			}
		};
	}
}
