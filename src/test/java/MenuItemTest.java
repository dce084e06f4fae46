/*
 * Checks MenuItem.equals: items match only when of the same class with the same label, id and
 * image. A null label matches only another null label.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MenuItemTest {

	/**
	 * Both sides share this one image object, so the test does not hang on how images compare.
	 */
	private static final Image IMAGE = new IndexedImage(1, 1, new int[] { 0 }, new byte[1]);

	@Test
	public void equalNeedsSameLabelIdAndImage() {
		assertEquals(new MenuItem("A", 1), new MenuItem("A", 1));
		assertFalse(new MenuItem("A", 1).equals(new MenuItem("A", 2)));
		assertFalse(new MenuItem("A", 1).equals(new MenuItem("B", 1)));
		assertEquals(new MenuItem("A", IMAGE), new MenuItem("A", IMAGE));
		assertFalse(new MenuItem("A", IMAGE).equals(new MenuItem("A")));
	}

	@Test
	public void subclassIsNeverEqual() {
		MenuItem subclass = new NoOpAction(null, "A");
		// The check is made in both directions, so equals stays symmetric across a subclass.
		assertFalse(new MenuItem("A").equals(subclass));
		assertFalse(subclass.equals(new MenuItem("A")));
	}

	@Test
	public void nullLabelsEqualOnlyEachOther() {
		assertEquals(new MenuItem((String) null), new MenuItem((String) null));
		assertFalse(new MenuItem((String) null).equals(new MenuItem("A")));
		assertFalse(new MenuItem("A").equals(new MenuItem((String) null)));
		assertFalse(new MenuItem((String) null).equals(null));
	}
}
