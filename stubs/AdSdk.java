// Stand-in for the third-party ad SDK the app links against: no ads, nothing shown.

import javax.microedition.midlet.MIDlet;

public class AdSdk {

	// Stands in for the SDK's start call; always answers 0.
	static byte a(MIDlet m) {
		return 0;
	}

	// Stands in for the SDK's show call; shows nothing.
	static void a_2() {
	}
}
