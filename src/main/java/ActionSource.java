public interface ActionSource {

	/**
	 * The listener to be set is a Handler.
	 */
	boolean isReady();

	void setListener(Handler actionHandler);

}
