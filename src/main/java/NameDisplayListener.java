final class NameDisplayListener implements MenuEntry {
	private final Mmed midlet;

	NameDisplayListener(Mmed midlet) {
		this.midlet = midlet;
	}

	public final void actionPerformed(ActionEvent evt) {
		// Shows the stored display name together with the description image.
		midlet.displayN(midlet.displayName, Mmed.getDescriptionImage(midlet));
		System.out.println(midlet.displayName);
	}
}
