import javax.microedition.io.ConnectionNotFoundException;

/**
 * Runnable that passes a URL to the midlet's platformRequest and calls about if
 * ConnectionNotFoundException is thrown.
 */
final class PlatformLinkOpener implements Runnable {
	private final String url;
	private final Mmed midlet;

	PlatformLinkOpener(Mmed midlet, String url) {
		this.midlet = midlet;
		this.url = url;
	}

	public final void run() {
		try {
			midlet.platformRequest(url);
		} catch (ConnectionNotFoundException ce) {
			midlet.about();
		}
	}
}
