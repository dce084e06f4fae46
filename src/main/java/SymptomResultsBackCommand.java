/**
 * The Back item on symptom results; name is passed on to MenuItem.
 */
final class SymptomResultsBackCommand extends MenuItem {
	private final Mmed midlet;

	SymptomResultsBackCommand(Mmed midlet, String name) {
		super(name);
		this.midlet = midlet;
	}

	public final void actionPerformed(ActionEvent evt) {
		// Goes back from the symptom results to the symptom search.
		midlet.searchBySymptom();
	}
}
