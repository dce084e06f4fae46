final class MainMenuItem extends MenuItem {

	private final Mmed owner;

	MainMenuItem(Mmed owner, String label) {
		super(label);
		this.owner = owner;
	}

	/**
	 * Choosing this item returns to the main menu.
	 */
	public final void actionPerformed(ActionEvent ae) {
		owner.mainMenu();
	}
}
