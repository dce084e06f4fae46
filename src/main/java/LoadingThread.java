/**
 * Does the loading away from the thread that started it.
 */
final class LoadingThread extends Thread {
	private final AlertDialog dialog;
	private final LoadingListener menu;

	LoadingThread(LoadingListener menu, AlertDialog dialog) {
		this.menu = menu;
		this.dialog = dialog;
	}

	/**
	 * Runs on its own thread. The selected topic becomes the disease name, its information is
	 * loaded, and then the dialog closes before the disease menu shows.
	 */
	public final void run() {
		Mmed mmed = LoadingListener.getMenu(menu);
		// Needs a selected item; if there is none, toString throws and the dialog stays open.
		mmed.diseaseName = mmed.topicsAtoZList.getSelectedItem().toString();
		System.out.println(mmed.diseaseName);
		mmed.getInformation(mmed.diseaseName);
		dialog.dismiss();
		mmed.diseaseMenu();
	}
}
