/**
 * A one-line text entry, edited in the phone's text box on FIRE or a tap.
 */
public class TextField extends Component {

	private String text = "";

	public TextField() {
		super("TextField", true);
	}

	public final String getText() {
		return text;
	}

	final void setText(String text) {
		// null becomes empty, so getText never returns null.
		this.text = text == null ? "" : text;
	}

	int contentHeight(int width) {
		// Always one line high, whatever the text.
		return font().getHeight();
	}

	void paintContent(Handler g, int x, int y, int width, int height, Component focus) {
		// Long text is cut at the field's edge. The previous clip is put back after drawing.
		int[] clip = g.clipRect(x, y, width, height);
		g.drawString(text, x, y, font());
		g.restoreClip(clip);
	}

	void fire() {
		AppCore.getInstance().edit(this, text);
	}
}
