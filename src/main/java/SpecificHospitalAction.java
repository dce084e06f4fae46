/**
 * Menu item that requests the hospital list in "specific" mode for the midlet's hospitalCountry.
 */
final class SpecificHospitalAction extends MenuItem {
	private final Mmed midlet;

	SpecificHospitalAction(Mmed midlet, String name) {
		super(name);
		this.midlet = midlet;
	}

	public final void actionPerformed(ActionEvent evt) {
		midlet.getAllHospitalList("specific", midlet.hospitalCountry);
	}
}
