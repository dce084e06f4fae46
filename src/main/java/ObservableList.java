/*
 * Vector-backed list with a selected index and two separate listener lists. setSelectedIndex
 * passes the old and new index to change listeners, while addItem passes the new size and 1 to
 * selection listeners. getItem returns null for any index outside 0 to size minus 1 instead of
 * throwing.
 */
import java.util.Vector;

public class ObservableList {

    private Vector items;
	private ListenerList selectionListeners = new ListenerList();
	private ListenerList changeListeners = new ListenerList();
	private int selectedIndex = 0;

	public Object getItem(int index) {
		if ((index >= size()) || (index < 0)) {
			return null;
		}
		return items.elementAt(index);
	}

	public int size() {
		return items.size();
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int index) {
		// The old index is kept so that listeners get both values; any int is accepted, with no
		// range check.
		final int oldIndex = this.selectedIndex;
		this.selectedIndex = index;
		changeListeners.notifyIndexChanged(oldIndex, this.selectedIndex);
	}

	public void addSelectionListener(SelectionListener listener) {
		selectionListeners.add(listener);
	}

	public void removeSelectionListener(SelectionListener listener) {
		selectionListeners.remove(listener);
	}

	public void addChangeListener(ChangeListener listener) {
		changeListeners.add(listener);
	}

	public void removeChangeListener(ChangeListener listener) {
		changeListeners.remove(listener);
	}

	public void addItem(Object item) {
		items.addElement(item);
		selectionListeners.notifyListeners(items.size(), 1);
	}

	public ObservableList() {
		this.items = new Vector();
	}

	public ObservableList(Vector items) {
		// The given vector itself is stored, so changes made to it elsewhere show up in this list.
		this.items = items;
	}

}
