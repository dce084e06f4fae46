/*
 * Checks how ScreenPanel places children under PanelLayout, GridLayout and ScreenLayout, how
 * Component.wrap breaks text, and how a panel scrolls. Each layout test builds a panel of fixed
 * size holding boxes of fixed content height, then runs doLayout. It then compares each child's x,
 * y, width and height, joined into one string by bounds, with the expected numbers. Panel and
 * boxes have padding and margin zeroed, so the only offsets are those made by the layout and any
 * padding a test sets.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class LayoutTest {

	@BeforeClass
	public static void start() throws Exception {
		// Phone.start returns at once after its first call, so every test class can call it.
		Phone.start();
	}

	/**
	 * Zeroes both spacings and hands back the same object under its own type, so it can wrap a
	 * constructor call.
	 */
	private static <T extends Component> T bare(T c) {
		c.getStyle().setPadding(0, 0, 0, 0);
		c.getStyle().setMargin(0, 0, 0, 0);
		return c;
	}

	private static Component box(final int h) {
		return bare(new Component("Box", false) {
			// The height ignores the offered width, so a box's size does not depend on the column
			// it gets.
			int contentHeight(int w) {
				return h;
			}
		});
	}

	private static ScreenPanel panel(Layout layout, int width, int height, int... heights) {
		ScreenPanel panel = bare(new ScreenPanel(layout));
		// Size is written straight into the fields, and children are added in argument order,
		// which is the order bounds reports.
		panel.width = width;
		panel.height = height;
		for (int h : heights) {
			panel.a_20(box(h));
		}
		return panel;
	}

	/** x, y, width, height of each child, one "x,y,w,h" group per child. */
	private static String bounds(ScreenPanel panel) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < panel.children.size(); i++) {
			Component c = (Component) panel.children.elementAt(i);
			b.append(i == 0 ? "" : " ").append(c.x + "," + c.y + "," + c.width + "," + c.height);
		}
		return b.toString();
	}

	@Test
	public void panelLayoutStacksChildrenInsidePaddingAtPreferredHeights() {
		// Padding left 4, top 6 on a 100 wide panel gives x 4, width 96 and y 6, 16 (6+10), 41
		// (16+25); preferred height is 6+10+25+5 = 46.
		ScreenPanel panel = panel(new PanelLayout(2), 100, 200, 10, 25, 5);
		panel.getStyle().setPadding(4, 0, 6, 0); // left 4, top 6
		panel.doLayout();
		assertEquals("4,6,96,10 4,16,96,25 4,41,96,5", bounds(panel));
		assertEquals(46, panel.preferredHeight(100));
	}

	@Test
	public void panelLayoutOnOtherAxisSharesWidthSideBySide() {
		ScreenPanel panel = panel(new PanelLayout(1), 100, 50, 10, 30, 5);
		panel.doLayout();
		// 100 split three ways gives 33, 33 and 34, the last taking the leftover pixel; preferred
		// height is the tallest child, 30.
		assertEquals("0,0,33,50 33,0,33,50 66,0,34,50", bounds(panel));
		assertEquals(30, panel.preferredHeight(100));
	}

	@Test
	public void gridFillsRowByRowInEqualCellsOfTheHighestChildOrAShare() {
		// Three per row: 30 high over 2 rows gives a share of 15, below the tallest child's 20, so
		// rows are 20 and preferred height 40.
		ScreenPanel panel = panel(new GridLayout(2, 3), 100, 30, 10, 20, 5, 8, 2);
		panel.doLayout();
		assertEquals("0,0,33,20 33,0,33,20 66,0,34,20 0,20,33,20 33,20,33,20", bounds(panel));
		assertEquals(40, panel.preferredHeight(100));
		panel.height = 120; // a share of 60 beats the highest child
		panel.doLayout();
		assertEquals("0,0,33,60 33,0,33,60 66,0,34,60 0,60,33,60 33,60,33,60", bounds(panel));
	}

	@Test
	public void screenLayoutGivesNorthAndSouthTheirHeightsAndCenterTheRest() {
		ScreenPanel panel = panel(new ScreenLayout(), 80, 100);
		panel.a("Center", box(5));
		panel.a("South", box(15));
		panel.a("North", box(10));
		panel.doLayout();
		// Children report in add order (Center, South, North): North 0 to 10, South 100-15 = 85,
		// Center the 75 between.
		assertEquals("0,10,80,75 0,85,80,15 0,0,80,10", bounds(panel));
	}

	private static final Font FONT = Font.getDefaultFont();

	private static Vector wrap(String text, String fitting) {
		// The limit is the pixel width of a sample text, so the tests need no font metrics, and
		// every returned line is checked to fit.
		int width = FONT.stringWidth(fitting);
		Vector lines = Component.wrap(text, FONT, width);
		for (int i = 0; i < lines.size(); i++) {
			assertTrue(FONT.stringWidth((String) lines.elementAt(i)) <= width);
		}
		return lines;
	}

	@Test
	public void wrapBreaksAtTheLastSpaceThatFits() {
		assertEquals("[aa aa, aa]", wrap("aa aa aa", "aa aa").toString());
		// "aa aa" no longer fits, so each space becomes a break, and the space itself is not kept
		// in either line.
		assertEquals("[aa, aa, aa]", wrap("aa aa aa", "aa a").toString());
	}

	@Test
	public void wrapCutsAWordLongerThanTheWidth() {
		// Seven letters at a three-letter width are cut as 3, 3 and 1.
		assertEquals("[aaa, aaa, a]", wrap("aaaaaaa", "aaa").toString());
	}

	@Test
	public void wrapStartsANewLineAtEachLineFeed() {
		// The blank line between two line feeds and the text after the final line feed each give
		// an empty line.
		assertEquals("[aa, , aa aa, ]", wrap("aa\n\naa aa\n", "aa aa aa").toString());
	}

	@Test
	public void panelScrollsByTheContentBelowItsViewWithinBounds() {
		ScreenPanel panel = panel(new PanelLayout(2), 100, 50, 30, 30, 30);
		panel.getStyle().setPadding(0, 0, 5, 5); // top 5, bottom 5: a 40 high view of 90
		panel.doLayout();
		// Content is 3 x 30 = 90 in a view of 50 - 5 - 5 = 40, so the furthest scroll is 50;
		// scrollBy answers true only when scrollY moved.
		assertEquals(50, panel.maxScroll());
		assertTrue(panel.scrollBy(20));
		assertEquals(20, panel.scrollY);
		assertTrue(panel.scrollBy(100));
		assertEquals(50, panel.scrollY);
		assertFalse(panel.scrollBy(1));
		assertTrue(panel.scrollBy(-100));
		assertEquals(0, panel.scrollY);
		assertFalse(panel.scrollBy(-1));
	}

	@Test
	public void growingPanelClampsScrollAndUnscrollablePanelNeverScrolls() {
		ScreenPanel panel = panel(new PanelLayout(2), 100, 50, 30, 30, 30);
		panel.doLayout();
		panel.scrollBy(40);
		panel.height = 70;
		panel.doLayout();
		// Without padding the max is 90 - 50 = 40; a 70 high view lowers it to 20, and doLayout
		// pulls scrollY down to that.
		assertEquals(20, panel.scrollY);
		panel.setScrollable(false);
		assertEquals(0, panel.maxScroll());
		panel.doLayout();
		assertEquals(0, panel.scrollY);
		assertFalse(panel.scrollBy(5));
	}
}
