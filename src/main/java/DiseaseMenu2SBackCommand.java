/**
 * A back command; the name goes to MenuItem unchanged.
 */
final class DiseaseMenu2SBackCommand extends MenuItem {
	private final Mmed midlet;

	DiseaseMenu2SBackCommand(Mmed midlet, String name) {
		super(name);
		this.midlet = midlet;
	}

	public final void actionPerformed(ActionEvent evt) {
		// Goes back to the symptom search results.
		midlet.diseaseSearchResultSymptom();
	}
}
