import java.util.Vector;

/**
 * Text wrapped to the width. It grows to fit its text unless set not to, when it shows one line.
 * An editable one is edited in the phone's text box.
 */
public class TextBlock extends Component {

	String text = "";
	private boolean editable = true;
	private boolean grow = true;

	public TextBlock() {
		this("");
	}

	public TextBlock(String text) {
		super("TextArea", true);
		this.text = text;
	}

	public final void setText(String text) {
		// null becomes empty, so wrapping and painting never see null.
		this.text = text == null ? "" : text;
		AppCore.getInstance().repaint();
	}

	public final void setEditable(boolean editable) {
		this.editable = editable;
	}

	/**
	 * The text's alignment (4 centre).
	 */
	public final void setAlignment(int align) {
		getStyle().setAlign(align);
	}

	public final void setGrowByContent(boolean grow) {
		this.grow = grow;
	}

	private Vector lines(int width) {
		// Width is at least 1, so a zero or negative width still wraps.
		Vector lines = wrap(text, font(), Math.max(1, width));
		if (!grow) {
			// Without grow, only the first wrapped line is kept, which also sets the height to one
			// line.
			lines.setSize(1);
		}
		return lines;
	}

	int contentHeight(int width) {
		return lines(width).size() * font().getHeight();
	}

	void paintContent(Handler g, int x, int y, int width, int height, Component focus) {
		Vector lines = lines(width);
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.elementAt(i);
			// Align 4 centres each line. For example, width 100 and a 40-pixel line start at x +
			// 30.
			int lineX = getStyle().getAlign() == 4 ? x + (width - font().stringWidth(line)) / 2 : x;
			g.drawString(line, lineX, y + i * font().getHeight(), font());
		}
	}

	void fire() {
		// A read-only block ignores FIRE.
		if (editable) {
			AppCore.getInstance().edit(this, text);
		}
	}
}
