/**
 * A back command; the name goes to MenuItem unchanged.
 */
final class NameSearchBackCommand extends MenuItem {
	private final Mmed midlet;

	NameSearchBackCommand(Mmed midlet, String name) {
		super(name);
		this.midlet = midlet;
	}

	public final void actionPerformed(ActionEvent evt) {
		// Goes back from either search screen to the search choice.
		midlet.searchBy();
	}
}
