/*
 * Soft-key command that carries the MenuItem it was made from and shows that item's label; the
 * three-argument form makes a SCREEN command, the four-argument form takes an explicit type.
 */
import javax.microedition.lcdui.Command;

final class MenuItemCommand extends Command {

	/**
	 * MenuCanvas.commandAction reads this to find which item to dispatch.
	 */
	MenuItem item;

	public MenuItemCommand(MenuCanvas menuCanvas, MenuItem item, int primary) {
		super(item.getLabel(), Command.SCREEN, primary);
		this.item = item;
	}

	public MenuItemCommand(MenuCanvas menuCanvas, MenuItem item, int secondary, int priority) {
		super(item.getLabel(), secondary, priority);
		this.item = item;
	}

}
