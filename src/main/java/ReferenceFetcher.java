import java.io.IOException;

final class ReferenceFetcher extends Thread {
	private final String choice;
	private final AlertDialog screen;
	private final Mmed midlet;

	ReferenceFetcher(Mmed midlet, String choice, AlertDialog screen) {
		this.midlet = midlet;
		this.choice = choice;
		this.screen = screen;
	}

	/**
	 * On success the references are split on "|" and the dialog closes. A null response returns to
	 * the main menu, and an IOException shows an alert and then the main menu.
	 */
	public final void run() {
		try {
			String url = "http://www.medlookup.example/Mmed/ref.php?choice=" + choice;
			url = midlet.EncodeURL(url);
			String response = Mmed.fetchResponse(midlet, url, "");
			if (response != null) {
				midlet.topicNames = midlet.split(response, "|");
				screen.dismiss();
				midlet.getRefH("two");
			} else {
				midlet.mainMenu();
			}
		} catch (IOException ce) {
			AlertDialog.show("Network Error !!!", "Check on your internet settings", "", "Ok");
			midlet.mainMenu();
			return;
		}
	}
}
