/**
 * A back command; the name goes to MenuItem unchanged.
 */
final class NameResultsBackCommand extends MenuItem {
	private final Mmed midlet;

	NameResultsBackCommand(Mmed midlet, String name) {
		super(name);
		this.midlet = midlet;
	}

	public final void actionPerformed(ActionEvent evt) {
		// Goes back from the name results to the name search.
		midlet.searchByName();
	}
}
