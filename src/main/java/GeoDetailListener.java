/**
 * Takes the selected item of the getHospitalNamesList list, stores its text in selectedHospital
 * and passes it to getGeoDetail.
 */
final class GeoDetailListener implements MenuEntry {
	private final Mmed midlet;

	GeoDetailListener(Mmed midlet) {
		this.midlet = midlet;
	}

	public final void actionPerformed(ActionEvent evt) {
		midlet.selectedHospital = Mmed.getHospitalNamesList(midlet).getSelectedItem().toString();
		System.out.println(midlet.selectedHospital);
		midlet.getGeoDetail(midlet.selectedHospital);
	}
}
