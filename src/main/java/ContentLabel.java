/**
 * A label with a text, an icon or both; the text sits on one side of the icon.
 */
public class ContentLabel extends Component {

	private static final int GAP = 2;

	String text = "";
	private Image icon;
	/**
	 * Starts at 3, so the text sits right of the icon until m changes it.
	 */
	private int textPosition = 3;

	public ContentLabel() {
		this("Label", "");
	}

	public ContentLabel(String text) {
		this("Label", text);
	}

	public ContentLabel(Image icon) {
		this("Label", "");
		this.icon = icon;
	}

	ContentLabel(String uiid, String text) {
		super(uiid, false);
		// Null becomes the empty string, so the length checks below never meet null.
		this.text = text == null ? "" : text;
	}

	public final void a(Image icon) {
		this.icon = icon;
		AppCore.getInstance().repaint();
	}

	public final void setText(String text) {
		this.text = text == null ? "" : text;
		AppCore.getInstance().repaint();
	}

	/**
	 * Where the text sits beside the icon: 0 top, 1 left, 2 bottom, 3 right.
	 */
	public final void m(int position) {
		textPosition = position;
	}

	/**
	 * The alignment of text and icon in the box (4 centre).
	 */
	public final void setAlignment(int align) {
		getStyle().setAlign(align);
	}

	private boolean stacked() {
		return textPosition == 0 || textPosition == 2;
	}

	/**
	 * Example with a 16-pixel icon and a 12-pixel font: stacked gives 16 + 2 + 12 = 30, side by
	 * side gives the larger, 16.
	 */
	int contentHeight(int width) {
		int textHeight = text.length() > 0 ? font().getHeight() : 0;
		int iconHeight = icon == null ? 0 : icon.getHeight();
		if (text.length() > 0 && icon != null && stacked()) {
			return iconHeight + GAP + textHeight;
		}
		// With neither text nor icon, one font line is still reserved, so an empty label keeps its
		// height.
		return Math.max(Math.max(textHeight, iconHeight), text.length() > 0 || icon != null ? 0 : font().getHeight());
	}

	void paintContent(Handler g, int x, int y, int width, int height, Component focus) {
		int textWidth = font().stringWidth(text);
		int iconWidth = icon == null ? 0 : icon.getWidth();
		int iconHeight = icon == null ? 0 : icon.getHeight();
		boolean both = text.length() > 0 && icon != null;
		int blockWidth = both && !stacked() ? iconWidth + GAP + textWidth : Math.max(iconWidth, textWidth);
		// Only alignment 4 centres the block; any other value starts it at the content's left
		// edge.
		int left = getStyle().getAlign() == 4 ? x + (width - blockWidth) / 2 : x;
		// Centres the block vertically using the same height that preferredHeight reserved.
		int top = y + (height - contentHeight(width)) / 2;
		int iconX = left + (stacked() ? (blockWidth - iconWidth) / 2 : 0);
		int iconY = top;
		int textX = left + (stacked() ? (blockWidth - textWidth) / 2 : 0);
		int textY = top;
		if (both) {
			// Text on top pushes the icon down by one font line plus the gap.
			if (textPosition == 0) {
				iconY = top + font().getHeight() + GAP;
			} else if (textPosition == 2) {
				textY = top + iconHeight + GAP;
			} else if (textPosition == 1) {
				iconX = left + textWidth + GAP;
			} else {
				textX = left + iconWidth + GAP;
			}
			// Side by side, each part is centred on the taller of the two.
			if (!stacked()) {
				int lineHeight = Math.max(iconHeight, font().getHeight());
				iconY = top + (lineHeight - iconHeight) / 2;
				textY = top + (lineHeight - font().getHeight()) / 2;
			}
		}
		if (icon != null) {
			g.drawImage(icon, iconX, iconY);
		}
		if (text.length() > 0) {
			g.drawString(text, textX, textY, font());
		}
	}
}
