/*
 * Game canvas that shows the current menu's items as soft-key commands and passes key, pointer,
 * size and visibility events to MidletState. setMenu swaps in one command per item; commandAction
 * either finishes a pending text entry or queues a CommandDispatchTask on AppCore, so the item's
 * action runs through AppCore.invoke and not inside the callback. run loops, waiting on
 * MidletState's shared lock in 50 ms steps, until setRunning(true) sets the flag and notifies that
 * same lock.
 */
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

final class MenuCanvas extends GameCanvas implements Runnable, CommandListener {

	private Command[] commands;
	private Graphics graphics;
	private boolean running;
	private final MidletState app;

	public final void setMenu(Vector items) {
		// clear
		if (commands != null) {
			for (int i = 0; i < commands.length; i++) {
				removeCommand(commands[i]);
			}
		}
		setCommandListener(this);

		commands = new Command[items.size()];
		

		// find the currently selected menu item, if any
		MenuItem selected = null;
		// The selection is read from the menu that is current now, before the new commands are
		// built.
		if (AppCore.getInstance().getCurrentMenu() != null) {
			selected = AppCore.getInstance().getCurrentMenu().getSelectedItem();
		}
		
		for (int i = 0; i < commands.length; i++) {
			MenuItem mi;
			// The selected item becomes BACK, otherwise the first item becomes OK, and the rest
			// are SCREEN commands; priorities follow list order, so three items get 1, 2 and 3.
			if ((mi = (MenuItem)items.elementAt(i)) == selected) {
				// selected item, make it a "back" command
				commands[i] = new MenuItemCommand(this, mi, Command.BACK, i + 1);
			} else if (i == 0) {
				commands[i] = new MenuItemCommand(this, mi, Command.OK, i + 1);
			} else {
				commands[i] = new MenuItemCommand(this, mi, i + 1);
			}
			addCommand(commands[i]);
		}
	}

	public final void run() {
		while (!running) {
			synchronized (MidletState.lock()) {
				try {
					MidletState.lock().wait(50);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	public final void setRunning(boolean running) {
		this.running = running;
		synchronized (MidletState.lock()) {
			MidletState.lock().notify();
		}
	}

	public final void commandAction(Command c, Displayable d) {
		// A finished text box switches the display back to this canvas, applies the text only on
		// OK, then clears the text box and wakes run.
		if (d == app.textBox) {
			MidletState.display.setCurrent(MidletState.getCanvas(app));
			if (c == MidletState.okCommand) {
				String value = app.textBox.getString();
				app.getAppCore().setBusy(true);
				AppCore.apply(app.inputTarget, value);
			}
			app.textBox = null;
			((MenuCanvas)MidletState.getCanvas(app)).setRunning(true);
			return;
		}
		if (c instanceof MenuItemCommand) {
			MenuItem mi = ((MenuItemCommand)c).item;
			AppCore.getInstance().invoke(new CommandDispatchTask(this, mi));
		}
	}

	MenuCanvas(MidletState app) {
		super(false);
		this.app = app;
	}

	public final Graphics getGraphics() {
		// The Graphics object is fetched once and cached, so every later call returns the same
		// instance.
		if (graphics == null) {
			graphics = super.getGraphics();
		}
		return graphics;
	}

	protected final void keyPressed(int keyCode) {
		MidletState.onKeyPressed(app, keyCode);
	}

	protected final void keyReleased(int keyCode) {
		MidletState.onKeyReleased(app, keyCode);
	}

	protected final void pointerDragged(int x, int y) {
		MidletState.onPointerDragged(app, x, y);
	}

	protected final void pointerPressed(int x, int y) {
		// The pointer flag is set before the event is forwarded, so the handler already sees
		// pointer input as active.
		AppCore.getInstance().setPointerActive(true);
		MidletState.onPointerPressed(app, x, y);
	}

	protected final void pointerReleased(int x, int y) {
		MidletState.onPointerReleased(app, x, y);
	}

	protected final void sizeChanged(int w, int h) {
		MidletState.onSizeChanged(app, w, h);
	}

	protected final void hideNotify() {
		MidletState.onHideNotify(app);
	}

	protected final void showNotify() {
		MidletState.onShowNotify(app);
	}
}
