final class NameDisplayListener implements MenuEntry {
	private final Mmed midlet;

	NameDisplayListener(Mmed midlet) {
		this.midlet = midlet;
	}

	public final void actionPerformed(ActionEvent evt) {
		// Shows the summary together with the description image.
		midlet.displayN(midlet.summary, Mmed.getDescriptionImage(midlet));
		System.out.println(midlet.summary);
	}
}
