import java.util.Vector;

/**
 * A label that takes focus and tells its listeners on FIRE or a tap.
 */
public class MenuButton extends ContentLabel {

	private final Vector listeners = new Vector();

	public MenuButton() {
		// Starts with empty text.
		this("");
	}

	public MenuButton(String text) {
		super("Button", text);
		setFocusable(true);
	}

	public final void addActionListener(MenuEntry listener) {
		listeners.addElement(listener);
	}

	final void fire() {
		ActionEvent event = new ActionEvent(this);
		// Every listener gets the same event object, in the order the listeners were added.
		for (int i = 0; i < listeners.size(); i++) {
			((MenuEntry) listeners.elementAt(i)).actionPerformed(event);
		}
	}
}
