/**
 * A back command; the name goes to MenuItem unchanged.
 */
final class DiseaseMenu2NBackCommand extends MenuItem {
	private final Mmed midlet;

	DiseaseMenu2NBackCommand(Mmed midlet, String name) {
		super(name);
		this.midlet = midlet;
	}

	public final void actionPerformed(ActionEvent evt) {
		// Goes back to the name search results.
		midlet.diseaseSearchResultName();
	}
}
