/**
 * The base of everything added to a ScreenPanel: a box with a Style from the ThemeManager,
 * margins outside the background, padding inside it, and content drawn by the subclass.
 * x and y are relative to the parent panel.
 */
public class Component implements StyleListener {

	int x;
	int y;
	int width;
	int height;
	ScreenPanel parent;
	private boolean focusable;
	private final Style style;

	Component(String uiid, boolean focusable) {
		this.focusable = focusable;
		this.style = ThemeManager.getInstance().createStyle(uiid);
		// Registered so that every change to its style repaints the screen.
		style.addListener(this);
	}

	public final Style getStyle() {
		return style;
	}

	/**
	 * Whether the component takes focus, and so acts on FIRE or a tap.
	 */
	public final void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}

	final boolean isFocusable() {
		return focusable;
	}

	/**
	 * The preferred height at the component's width, or at the screen width before layout.
	 */
	public final int getPreferredHeight() {
		// A width of 0 means the component has not been laid out yet.
		return preferredHeight(width > 0 ? width : AppCore.getInstance().getScreenWidth());
	}

	final int preferredHeight(int width) {
		// Content width excludes both sides: width 100 with 4 on each side leaves 92.
		return outer(1) + outer(3) + contentHeight(width - outer(0) - outer(2));
	}

	/**
	 * Margin plus padding on one side: 0 left, 1 top, 2 right, 3 bottom.
	 */
	final int outer(int side) {
		return style.getMargin(false, side) + style.getPadding(false, side);
	}

	int contentHeight(int width) {
		return 0;
	}

	final Font font() {
		return style.getFont();
	}

	void paint(Handler g, Component focus) {
		// The focus highlight is hidden while the pointer is in use.
		boolean focused = focus == this && !AppCore.getInstance().isPointerActive();
		int left = style.getMargin(false, 0);
		int top = style.getMargin(false, 1);
		int boxWidth = width - left - style.getMargin(false, 2);
		int boxHeight = height - top - style.getMargin(false, 3);
		// The focus fill replaces both the painter and the background colour.
		if (focused) {
			g.setColor(ThemeManager.getInstance().color("sel.bgColor", 0xc0d8f0));
			g.fillRect(left, top, boxWidth, boxHeight);
		} else if (style.getPainter() != null) {
			style.getPainter().paint(g, new Region(left, top, new Size(boxWidth, boxHeight)));
		} else if ((style.getEffectiveTransparency() & 0xff) != 0) {
			g.setColor(style.getBgColor());
			g.fillRect(left, top, boxWidth, boxHeight);
		}
		if (style.getBorder() != null) {
			style.getBorder().paint(g, left, top, boxWidth, boxHeight);
		}
		g.setColor(focused ? ThemeManager.getInstance().color("sel.fgColor", style.getFgColor()) : style.getFgColor());
		paintContent(g, outer(0), outer(1), width - outer(0) - outer(2), height - outer(1) - outer(3), focus);
	}

	void paintContent(Handler g, int x, int y, int width, int height, Component focus) {
	}

	/**
	 * Acts on FIRE or a tap.
	 */
	void fire() {
	}

	/**
	 * A key the component uses itself, such as a list moving its selection; false passes it on.
	 */
	boolean keyPressed(int gameAction) {
		return false;
	}

	/**
	 * A tap at a point inside the component, before fire.
	 */
	void tap(int x, int y) {
	}

	/**
	 * The part to keep in view when focused, relative to the component: {top, height}.
	 */
	int[] focusArea() {
		return new int[] { 0, height };
	}

	public void styleChanged(String attribute, Style source) {
		// A style may change before AppCore.init, and then nothing is repainted.
		if (AppCore.getInstance() != null) {
			AppCore.getInstance().repaint();
		}
	}

	/**
	 * Splits text into lines that fit the width, breaking at spaces and at line feeds.
	 */
	static java.util.Vector wrap(String text, Font font, int width) {
		java.util.Vector lines = new java.util.Vector();
		int start = 0;
		// The condition uses <=, so text ending in a line feed gives a final empty line, and empty
		// text gives one empty line.
		while (start <= text.length()) {
			int feed = text.indexOf('\n', start);
			String paragraph = feed < 0 ? text.substring(start) : text.substring(start, feed);
			// A single character wider than the width is left on its own line.
			while (font.stringWidth(paragraph) > width && paragraph.length() > 1) {
				int cut = paragraph.length();
				while (cut > 1 && font.stringWidth(paragraph.substring(0, cut)) > width) {
					cut--;
				}
				// Breaks at the last space at or before the cut and drops that space; with no such
				// space the word itself is split.
				int space = paragraph.lastIndexOf(' ', cut);
				if (space > 0) {
					cut = space;
				}
				lines.addElement(paragraph.substring(0, cut));
				paragraph = paragraph.substring(space > 0 ? cut + 1 : cut);
			}
			lines.addElement(paragraph);
			if (feed < 0) {
				break;
			}
			start = feed + 1;
		}
		return lines;
	}
}
