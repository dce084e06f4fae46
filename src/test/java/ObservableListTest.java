/*
 * Checks that ObservableList reports additions and index changes to its listeners, and stops once
 * they are removed. Both listeners append a short line to told. The order and arguments of all
 * calls can then be compared as one string. JUnit makes a new instance for each test, so list and
 * told start empty every time.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

public class ObservableListTest {

	private final ObservableList list = new ObservableList();
	private final Vector told = new Vector();
	private final SelectionListener added = new SelectionListener() {
		public void itemsAdded(int size, int count) {
			told.addElement("added " + size + "," + count);
		}
	};
	private final ChangeListener changed = new ChangeListener() {
		public void indexChanged(int oldIndex, int newIndex) {
			told.addElement("index " + oldIndex + "," + newIndex);
		}
	};

	@Test
	public void addItemTellsNewSizeAndOne() {
		list.addSelectionListener(added);
		list.addItem("a");
		list.addItem("b");
		// Each addItem reports the size after adding and a count of 1: "a" gives 1,1 and "b" gives
		// 2,1.
		assertEquals("[added 1,1, added 2,1]", told.toString());
	}

	@Test
	public void setSelectedIndexTellsOldAndNewEvenWhenUnchanged() {
		list.addChangeListener(changed);
		list.setSelectedIndex(3);
		list.setSelectedIndex(3);
		// The first line shows the index starts at 0; setting 3 twice still reports 3,3 the second
		// time.
		assertEquals("[index 0,3, index 3,3]", told.toString());
		assertEquals(3, list.getSelectedIndex());
	}

	@Test
	public void getItemOutsideTheListIsNull() {
		list.addItem("a");
		list.addItem("b");
		assertEquals("b", list.getItem(1));
		// One past the end and -1 both answer null instead of throwing.
		assertNull(list.getItem(2));
		assertNull(list.getItem(-1));
	}

	@Test
	public void removedListenersAreNotTold() {
		list.addSelectionListener(added);
		list.addChangeListener(changed);
		list.removeSelectionListener(added);
		list.removeChangeListener(changed);
		list.addItem("a");
		list.setSelectedIndex(0);
		assertTrue(told.isEmpty());
	}
}
