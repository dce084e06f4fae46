import java.io.IOException;

// A thread that makes the call to fetch information from the server and
// displays the results
final class ReferenceLookupThread extends Thread {
	

	// reference to the parent of this thread
	private final Mmed owner;
	private final String query;
	private final AlertDialog view;

	ReferenceLookupThread(Mmed owner, String query, AlertDialog view){
		this.owner = owner;
		this.query = query;
		this.view = view;
	}


	public final void run() {
		try {

			
			
			// The query text is appended raw; EncodeURL on the whole string is relied on to make
			// it usable in a URL.
			String URLStr = "http://www.medinfo.example/Mmed/ref.php?choice="+query;
			String encodedURL = owner.EncodeURL(URLStr);
			String str = "";
			
			String results = "";
			// Any non-null reply, including an empty one, is split and shown; only a null reply
			// returns to the main menu.
			if ((results = owner.fetch(encodedURL, str)) != null) {
				owner.hospitalAddresses = owner.split (results, "|");
				// dismiss the notice -- not before !!!
				view.dismiss ();
				owner.ref();
			} else {
				// no results, go back to the main menu
				owner.mainMenu();
			}
			
		} catch (IOException ioe) {
			// After the alert the main menu replaces the waiting notice.
			AlertDialog.show("Network Error !!!", "Check on your internet settings", "", "Ok");
			owner.mainMenu();
		}
	}

}
