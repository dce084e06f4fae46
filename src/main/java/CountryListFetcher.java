/*
 * Background thread that fetches the country list, splits it on "|" into the midlet's
 * countryNames, then closes the given dialog and shows the list; a null response or an IOException
 * leads back to the main menu.
 */
import java.io.IOException;

final class CountryListFetcher extends Thread {
	private final AlertDialog screen;
	private final Mmed midlet;

	CountryListFetcher(Mmed midlet, AlertDialog screen) {
		this.midlet = midlet;
		this.screen = screen;
	}

	public final void run() {
		try {
			String url = "http://www.medlookup.example/Mmed/country_all.php?";
			url = midlet.EncodeURL(url);
			String response = Mmed.fetchResponse(midlet, url, "");
			if (response != null) {
				midlet.countryNames = midlet.split(response, "|");
				screen.dismiss();
				midlet.Lists_Country();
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
