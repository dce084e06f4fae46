/**
 * Told by a Style when one of its attributes changes.
 */
public interface StyleListener {

	/**
	 * Passing source lets one listener serve several styles.
	 */
	void styleChanged(String attribute, Style source);
}
