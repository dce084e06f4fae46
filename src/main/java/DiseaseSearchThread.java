import java.io.IOException;

// A thread that makes the call to fetch information from the server and
// displays the results
final class DiseaseSearchThread extends Thread {
	

	// reference to the parent of this thread
	private final Mmed owner;
	private final String disease;
	private final AlertDialog view;

	DiseaseSearchThread(Mmed owner, String disease, AlertDialog view){
		this.owner = owner;
		this.disease = disease;
		this.view = view;
	}


	public final void run() {
		try {

			
			
			// The disease name is appended raw and escaped afterwards by EncodeURL.
			String URLStr = "http://www.medinfo.example/Mmed/disease_search.php?disease="+disease;
			String encodedURL = owner.EncodeURL(URLStr);
			String str = "";
			
			String results = "";
			// A non-null reply fills resultNames, which the symptom search also writes, and then
			// shows the results by name.
			if ((results = owner.fetch(encodedURL, str)) != null) {
				owner.resultNames = owner.split (results, "|");
				// dismiss the notice -- not before !!!
				view.dismiss ();
				owner.diseaseSearchResultName();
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
