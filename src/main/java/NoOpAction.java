/**
 * Menu item whose action does nothing; the midlet argument is ignored.
 */
final class NoOpAction extends MenuItem {
	NoOpAction(Mmed midlet, String name) {
		super(name);
	}

	public final void actionPerformed(ActionEvent evt) {
		// Does nothing
	}
}
