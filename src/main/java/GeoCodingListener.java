/**
 * Parses the midlet's longitude and latitude strings as floats and passes them to GeoCoding,
 * latitude first.
 */
final class GeoCodingListener implements MenuEntry {
	private final Mmed midlet;

	GeoCodingListener(Mmed midlet) {
		this.midlet = midlet;
	}

	public final void actionPerformed(ActionEvent evt) {
		float Longitude = Float.parseFloat(midlet.longitude);
		float Latitude = Float.parseFloat(midlet.latitude);

		midlet.GeoCoding(Latitude, Longitude);
	}
}
