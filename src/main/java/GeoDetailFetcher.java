/*
 * Background thread that asks the server for the location of one hospital, passed in as a string,
 * and stores the reply's parts on the midlet as longitude, latitude, title and details before
 * showing the detail screen. The hospital string is appended to the URL before EncodeURL is
 * applied to the whole URL. A null response returns to the main menu without closing the dialog.
 */
import java.io.IOException;

final class GeoDetailFetcher extends Thread {
	private final String hospital;
	private final AlertDialog screen;
	private final Mmed midlet;

	GeoDetailFetcher(Mmed midlet, String hospital, AlertDialog screen) {
		this.midlet = midlet;
		this.hospital = hospital;
		this.screen = screen;
	}

	public final void run() {
		try {
			String url = "http://www.medlookup.example/Mmed/Geo.php?hospital=" + hospital;
			url = midlet.EncodeURL(url);
			String response = Mmed.fetchResponse(midlet, url, "");
			if (response != null) {
				// Response fields by position: longitude, latitude, hospital name, address. Fewer
				// than four parts throws ArrayIndexOutOfBoundsException, which gets the network alert.
				// The parts replace the content of topicsAtoZ.
				midlet.topicsAtoZ = midlet.split(response, "|");
				midlet.longitude = midlet.topicsAtoZ[0].toString();
				midlet.latitude = midlet.topicsAtoZ[1].toString();
				midlet.hospitalTitle = midlet.topicsAtoZ[2].toString();
				midlet.hospitalDetails = midlet.topicsAtoZ[3].toString();
				System.out.println(midlet.longitude);
				System.out.println(midlet.latitude);
				System.out.println(midlet.hospitalTitle);
				System.out.println(midlet.hospitalDetails);
				// The dialog closes only after all four fields are set, so Hosp_detail sees the
				// new values.
				screen.dismiss();
				midlet.Hosp_detail();
			} else {
				midlet.mainMenu();
			}
		} catch (IOException | ArrayIndexOutOfBoundsException ce) {
			AlertDialog.show("Network Error !!!", "Check on your internet settings", "", "Ok");
			midlet.mainMenu();
			return;
		}
	}
}
