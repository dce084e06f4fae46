/**
 * The event handed to a MenuEntry: its source is the component or the command that acted.
 */
public final class ActionEvent {

	private final Object source;

	public ActionEvent(Object source) {
		this.source = source;
	}

	public final Object getSource() {
		return source;
	}

	/**
	 * The command that acted, or null when the source is a component.
	 */
	public final MenuItem getItem() {
		// Null for any source that is not a MenuItem, a null source included.
		return source instanceof MenuItem ? (MenuItem) source : null;
	}
}
