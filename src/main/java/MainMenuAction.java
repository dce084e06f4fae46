/**
 * Menu item that requests garbage collection, then returns to the main menu.
 */
final class MainMenuAction extends MenuItem {
	private final Mmed midlet;

	MainMenuAction(Mmed midlet, String name) {
		super(name);
		this.midlet = midlet;
	}

	public final void actionPerformed(ActionEvent evt) {
		System.gc();
		midlet.mainMenu();
	}
}
