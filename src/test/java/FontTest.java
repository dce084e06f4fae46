/*
 * Tests Font against the emulated phone, which Phone.start sets up once for the class. It covers
 * registering and finding fonts by name, the widths of null, empty and partial strings, and
 * equality. The tests show that equality follows class and metrics, not the registered name.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class FontTest {

	private static final int SMALL = javax.microedition.lcdui.Font.SIZE_SMALL;
	private static final int LARGE = javax.microedition.lcdui.Font.SIZE_LARGE;
	private final Font font = Font.getDefaultFont();

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	private static Font register(String name) {
		// Every font registered here gets the same arguments, so fonts under different names must
		// still compare equal in the equality test.
		return Font.registerFont(name, null, new int[] { 5 }, new int[] { 7 }, "a");
	}

	@Test
	public void registeredFontIsFoundAndReplacedByName() {
		Font first = register("FontTest.a");
		assertSame(first, Font.findFont("FontTest.a"));
		Font second = register("FontTest.a");
		assertNotSame(first, second);
		assertSame(second, Font.findFont("FontTest.a"));
		assertNull(Font.findFont("FontTest.never"));
	}

	@Test
	public void nullAndEmptyStringsHaveNoWidth() {
		assertEquals(0, font.stringWidth(null));
		assertEquals(0, font.stringWidth(""));
		assertTrue(font.stringWidth("W") > 0);
	}

	@Test
	public void substringWidthIsTheWidthOfTheSubstring() {
		assertEquals(font.stringWidth("world"), font.substringWidth("Hello world", 6, 5));
		assertTrue(font.substringWidth("Hello world", 0, 5) < font.stringWidth("Hello world"));
	}

	@Test
	public void charsWidthMatchesTheSameCharsAsString() {
		Font large = Font.createFont(0, 0, LARGE);
		assertEquals(large.stringWidth("ell"), large.charsWidth("Hello".toCharArray(), 1, 3));
		// The large font must measure the same three characters wider than the default font, which
		// shows that size reaches the width.
		assertTrue(large.charsWidth("Hello".toCharArray(), 1, 3) > font.charsWidth("Hello".toCharArray(), 1, 3));
	}

	@Test
	public void equalsNeedsSameClassAndMetrics() {
		assertEquals(register("FontTest.b"), register("FontTest.c"));
		assertFalse(font.equals(register("FontTest.d")));
		assertFalse(register("FontTest.e").equals(font));
		// Two separately created large fonts are distinct objects but equal, while a small one is
		// not.
		assertEquals(Font.createFont(0, 0, LARGE), Font.createFont(0, 0, LARGE));
		assertFalse(Font.createFont(0, 0, LARGE).equals(Font.createFont(0, 0, SMALL)));
		assertFalse(font.equals(null));
	}
}
