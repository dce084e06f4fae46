/**
 * Labelled menu entry with an optional image and numeric id; subclasses give it behaviour by
 * overriding actionPerformed, which does nothing here. Two items are equal only when they have the
 * same class, the same id, the same image reference and equal labels, or both labels null.
 * hashCode uses only the class and id, so equal items always hash alike.
 */
public class MenuItem implements MenuEntry {

	private String label;
	private Image image;
	private boolean enabled = true;
	private boolean visible = true;
	private int id;

	public MenuItem(String item) {
		this.label = item;
	}


	public MenuItem(String item, Image image) {
		this.label = item;
		this.image = image;
	}


	public MenuItem(String item, int idNum) {
		this.label = item;
		id = idNum;
	}

	
	public final int getId() {
		return id;
	}


	public final String getLabel() {
		return label;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final Image getImage() {
		return image;
	}

	public String toString() {
		return label;
	}

	public boolean equals(Object obj) {
		if (! (obj instanceof MenuItem)) {
			return false;
		}
		// The label is compared with equals, but the image only by reference, so two copies of one
		// picture do not match.
		return ((MenuItem)obj).label == null ? obj != null && obj.getClass() == getClass() && label == null && ((MenuItem)obj).image == image && ((MenuItem)obj).id == id : obj != null && obj.getClass() == getClass() && ((MenuItem)obj).label.equals(label) && ((MenuItem)obj).image == image && ((MenuItem)obj).id == id;
	}

	public int hashCode() {
		return getClass().hashCode() + id;
	}
	
	public void actionPerformed(ActionEvent ae) {
		
	}

	final void disable(boolean disbled) {
		enabled = false;
	}

	final boolean isEnabled() {
		return enabled;
	}

	public final boolean isVisible() {
		return visible;
	}
}
