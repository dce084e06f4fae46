import java.io.IOException;

// A thread that makes the call to fetch information from the server and
// displays the results
final class SymptomSearchThread extends Thread {
	

	// reference to the parent of this thread
	private final Mmed owner;
	private final String symptom;
	private final AlertDialog view;

	SymptomSearchThread(Mmed owner, String symptom, AlertDialog view){
		this.owner = owner;
		this.symptom = symptom;
		this.view = view;
	}


	public final void run() {
		try {

			
			
			// The symptom is appended raw; EncodeURL on the whole string is relied on to make it
			// usable in a URL.
			String URLStr = "http://www.medinfo.example/Mmed/symptom_search.php?symptom="+symptom;
			String encodedURL = owner.EncodeURL(URLStr);
			String str = "";
			
			String results = "";
			// Any non-null reply, including an empty one, is split into search results; only null
			// goes back to the main menu.
			if ((results = owner.fetch(encodedURL, str)) != null) {
				owner.resultNames = owner.split (results, "|");
				// dismiss the notice -- not before !!!
				view.dismiss ();
				owner.diseaseSearchResultSymptom();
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
