/**
 * Told by an ObservableList when items are added: the new size and how many were added.
 */
public interface SelectionListener {

	/**
	 * Called after the add, so size already counts the new items; size minus count is the old
	 * size.
	 */
	void itemsAdded(int size, int count);
}
