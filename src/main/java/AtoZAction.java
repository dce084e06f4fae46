/**
 * Menu item whose action calls the midlet's ShowAD, then get_a_to_z.
 */
final class AtoZAction extends MenuItem {
	private final Mmed midlet;

	AtoZAction(Mmed midlet, String name) {
		super(name);
		this.midlet = midlet;
	}

	public final void actionPerformed(ActionEvent evt) {
		midlet.ShowAD();
		midlet.get_a_to_z();
	}
}
