/**
 * Told by an ObservableList when its selected index is set.
 */
public interface ChangeListener {

	/**
	 * Receives the previous selected index and the new one, in that order.
	 */
	void indexChanged(int oldIndex, int newIndex);
}
