/**
 * Background thread that reads the selected entry of the getNameResults list into diseaseName,
 * calls getInformation for it, then closes the dialog and calls diseaseMenu2N, so the dialog stays
 * open while getInformation runs.
 */
final class NamedDiseaseLoader extends Thread {
	private final AlertDialog warntip;
	private final NamedDiseaseScreen menu;

	NamedDiseaseLoader(NamedDiseaseScreen menu, AlertDialog warntip) {
		this.menu = menu;
		this.warntip = warntip;
	}

	public final void run() {
		NamedDiseaseScreen.getMmed(menu).diseaseName = Mmed.getNameResults(NamedDiseaseScreen.getMmed(menu)).getSelectedItem()
				.toString();
		System.out.println(NamedDiseaseScreen.getMmed(menu).diseaseName);
		NamedDiseaseScreen.getMmed(menu).getInformation(NamedDiseaseScreen.getMmed(menu).diseaseName);
		warntip.dismiss();
		NamedDiseaseScreen.getMmed(menu).diseaseMenu2N();
	}
}
