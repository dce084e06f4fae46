final class AtoZMenuItemB extends MenuItem {

	private final Mmed owner;

	AtoZMenuItemB(Mmed owner, String label) {
		super(label);
		this.owner = owner;
	}

	/**
	 * Choosing this item opens the A-to-Z list.
	 */
	public final void actionPerformed(ActionEvent ae) {
		owner.get_a_to_z();
	}
}
