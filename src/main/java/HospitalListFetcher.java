import java.io.IOException;

final class HospitalListFetcher extends Thread {
	private final String deter;
	private final String country;
	private final AlertDialog screen;
	private final Mmed midlet;

	HospitalListFetcher(Mmed midlet, String deter, String country, AlertDialog screen) {
		this.midlet = midlet;
		this.deter = deter;
		this.country = country;
		this.screen = screen;
	}

	/**
	 * On success the dialog closes before the list shows. A null response returns to the main
	 * menu, and an IOException shows a network alert and then the main menu.
	 */
	public final void run() {
		try {
			String url = "http://www.medlookup.example/Mmed/hospital_all.php?deter=" + deter + "&country=" + country;
			url = midlet.EncodeURL(url);
			String response = Mmed.fetchResponse(midlet, url, "");
			if (response != null) {
				// The response is a "|"-separated list of hospital names.
				midlet.hospitalNames = midlet.split(response, "|");
				screen.dismiss();
				midlet.country_list();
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
