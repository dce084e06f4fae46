final class AdDiseaseMenuItemAlt extends MenuItem {

	private final Mmed owner;

	AdDiseaseMenuItemAlt(Mmed owner, String label) {
		super(label);
		this.owner = owner;
	}

	/**
	 * The ad is shown before the symptom-search disease menu opens.
	 */
	public final void actionPerformed(ActionEvent ae) {
		owner.ShowAD();
		owner.diseaseMenu2S();
	}
}
