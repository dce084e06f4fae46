/*
 * Keeps listeners in a Vector and calls them in the order they were added. Each fire method casts
 * every element to its own listener type, so a list may hold only listeners of the kind it is
 * fired for, or a ClassCastException follows.
 */
import java.util.Vector;

/**
 * Listeners of one kind, told in the order they were added.
 */
final class ListenerList {

	private final Vector listeners = new Vector();

	final void add(Object listener) {
		listeners.addElement(listener);
	}

	final void remove(Object listener) {
		listeners.removeElement(listener);
	}

	final void fire(String attribute, Style source) {
		for (int i = 0; i < listeners.size(); i++) {
			((StyleListener) listeners.elementAt(i)).styleChanged(attribute, source);
		}
	}

	final void notifyListeners(int size, int count) {
		for (int i = 0; i < listeners.size(); i++) {
			((SelectionListener) listeners.elementAt(i)).itemsAdded(size, count);
		}
	}

	final void notifyIndexChanged(int oldIndex, int newIndex) {
		for (int i = 0; i < listeners.size(); i++) {
			((ChangeListener) listeners.elementAt(i)).indexChanged(oldIndex, newIndex);
		}
	}
}
