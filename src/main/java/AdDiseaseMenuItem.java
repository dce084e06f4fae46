final class AdDiseaseMenuItem extends MenuItem {

	private final Mmed owner;

	AdDiseaseMenuItem(Mmed owner, String label) {
		super(label);
		this.owner = owner;
	}

	/**
	 * The ad is shown first, and then the second disease menu opens.
	 */
	public final void actionPerformed(ActionEvent ae) {
		owner.ShowAD();
		owner.diseaseMenu2N();
	}
}
