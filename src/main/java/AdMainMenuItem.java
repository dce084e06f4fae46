final class AdMainMenuItem extends MenuItem {

	private final Mmed owner;

	AdMainMenuItem(Mmed owner, String label) {
		super(label);
		this.owner = owner;
	}

	/**
	 * The ad is shown before the main menu opens.
	 */
	public final void actionPerformed(ActionEvent ae) {
		owner.ShowAD();
		owner.mainMenu();
	}
}
