/**
 * Menu item whose action calls the midlet's ShowAD, then getAllCountryList.
 */
final class CountryListAction extends MenuItem {
	private final Mmed midlet;

	CountryListAction(Mmed midlet, String name) {
		super(name);
		this.midlet = midlet;
	}

	public final void actionPerformed(ActionEvent evt) {
		midlet.ShowAD();
		midlet.getAllCountryList();
	}
}
