/**
 * A list of items on an ObservableList. Up and down move the selection inside it; FIRE or a tap
 * on an item tells the listener.
 */
public class ItemList extends Component implements SelectionListener, ChangeListener {

	final ObservableList model = new ObservableList();
	private MenuEntry listener;

	public ItemList() {
		super("List", true);
		// Registers for both kinds of model event, so adding items and changing the selection each
		// repaint the screen.
		model.addSelectionListener(this);
		model.addChangeListener(this);
	}

	/**
	 * Adds an item.
	 */
	public final void addItem(Object item) {
		model.addItem(item);
	}

	/**
	 * Sets the listener told when an item is chosen.
	 */
	public final void setListener(MenuEntry listener) {
		this.listener = listener;
	}

	public final Object getSelectedItem() {
		return model.getItem(model.getSelectedIndex());
	}

	private int rowHeight() {
		// Each row is the font height plus 6 pixels, with the text drawn 3 below the row's top. A
		// 16-pixel font gives 22-pixel rows.
		return font().getHeight() + 6;
	}

	int contentHeight(int width) {
		return model.size() * rowHeight();
	}

	boolean keyPressed(int action) {
		int index = model.getSelectedIndex();
		// UP and DOWN stop at the first and last item and return false there, as they do for any
		// other action.
		if (action == javax.microedition.lcdui.Canvas.UP && index > 0) {
			model.setSelectedIndex(index - 1);
			return true;
		}
		if (action == javax.microedition.lcdui.Canvas.DOWN && index < model.size() - 1) {
			model.setSelectedIndex(index + 1);
			return true;
		}
		return false;
	}

	void tap(int x, int y) {
		// Finds the row under the tap's y. With a top inset of 4 and rows of 22, y = 50 gives
		// (50-4)/22 = 2. An index outside the items leaves the selection unchanged.
		int index = (y - outer(1)) / rowHeight();
		if (index >= 0 && index < model.size()) {
			model.setSelectedIndex(index);
		}
	}

	void fire() {
		// Fires only when a listener is set and at least one item exists.
		if (listener != null && model.size() > 0) {
			listener.actionPerformed(new ActionEvent(this));
		}
	}

	int[] focusArea() {
		// Gives the selected row's offset and height, relative to this component.
		return new int[] { outer(1) + model.getSelectedIndex() * rowHeight(), rowHeight() };
	}

	void paint(Handler g, Component focus) {
		super.paint(g, null);
		int x = outer(0);
		int width = this.width - x - outer(2);
		for (int i = 0; i < model.size(); i++) {
			int rowY = outer(1) + i * rowHeight();
			// Draws the highlight only while this list has focus and the pointer is not active.
			// The theme colours fall back to light blue and to the style's foreground.
			if (i == model.getSelectedIndex() && focus == this && !AppCore.getInstance().isPointerActive()) {
				g.setColor(ThemeManager.getInstance().color("sel.bgColor", 0xc0d8f0));
				g.fillRect(x, rowY, width, rowHeight());
				g.setColor(ThemeManager.getInstance().color("sel.fgColor", getStyle().getFgColor()));
			} else {
				g.setColor(getStyle().getFgColor());
			}
			g.drawString(String.valueOf(model.getItem(i)), x + 3, rowY + 3, font());
		}
	}

	public final void itemsAdded(int size, int count) {
		AppCore.getInstance().repaint();
	}

	public final void indexChanged(int oldIndex, int newIndex) {
		AppCore.getInstance().repaint();
	}
}
