/**
 * Receives a component's or a command's action.
 */
public interface MenuEntry {

	/**
	 * The event's source is the component that fired, such as an ItemList or a MenuButton.
	 */
	void actionPerformed(ActionEvent event);
}
