/**
 * Background thread that reads the selected entry of the getSymptomResults list into diseaseName,
 * calls getInformation for it, then closes the dialog and calls diseaseMenu2S, so the dialog stays
 * open while getInformation runs.
 */
final class SpecialtyDiseaseLoader extends Thread {
	private final AlertDialog watcher;
	private final SpecialtyDiseaseScreen menu;

	SpecialtyDiseaseLoader(SpecialtyDiseaseScreen menu, AlertDialog watcher) {
		this.menu = menu;
		this.watcher = watcher;
	}

	public final void run() {
		SpecialtyDiseaseScreen.getMmed(menu).diseaseName = Mmed.getSymptomResults(SpecialtyDiseaseScreen.getMmed(menu))
				.getSelectedItem().toString();
		System.out.println(SpecialtyDiseaseScreen.getMmed(menu).diseaseName);
		SpecialtyDiseaseScreen.getMmed(menu).getInformation(SpecialtyDiseaseScreen.getMmed(menu).diseaseName);
		watcher.dismiss();
		SpecialtyDiseaseScreen.getMmed(menu).diseaseMenu2S();
	}
}
