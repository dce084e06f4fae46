import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import com.sun.net.httpserver.HttpServer;

/**
 * Test helper: runs Mmed headless in MicroEmulator with the replacement server from stubs/ as
 * the HTTP proxy, and drives it as keys and soft-key commands do.
 */
final class Phone {

	static Mmed midlet;
	static HttpServer server;
	static AppScreen welcome;
	/** Lines the app printed (it prints each URL it fetches) and URLs it asked the phone to open. */
	static final Vector printed = new Vector();
	static final Vector opened = new Vector();

	static synchronized void start() throws Exception {
		// Runs once per JVM: every test class shares one emulator and one stub server.
		if (midlet != null) {
			return;
		}
		// Port 0 lets the system pick a free port.
		server = MedServer.start(0);
		// With the proxy set, every HTTP request the app makes, to any host, reaches the stub
		// server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		final PrintStream out = System.out;
		// Copies each byte to the real stdout and records finished lines. Bytes are cast to char
		// one by one, so only single-byte text is recorded as written; trim() drops a carriage
		// return before the line feed.
		System.setOut(new PrintStream(new OutputStream() {
			StringBuffer line = new StringBuffer();
			public void write(int b) {
				out.write(b);
				if (b == '\n') {
					printed.addElement(line.toString().trim());
					line.setLength(0);
				} else {
					line.append((char) b);
				}
			}
		}, true));
		// URLs the app asks the phone to open arrive as emulator messages; the text after the
		// prefix is the URL.
		org.microemu.app.ui.Message.addListener(new org.microemu.app.ui.MessageListener() {
			public void showMessage(int level, String title, String text, Throwable t) {
				String prefix = "following URL:";
				if (text != null && text.indexOf(prefix) >= 0) {
					opened.addElement(text.substring(text.indexOf(prefix) + prefix.length()).trim());
				}
			}
		});
		new Thread() {
			public void run() {
				// Runs on its own thread so start can go on polling for the welcome screen.
				org.microemu.app.Headless.main(new String[] { "--usesystemclassloader", "Mmed" });
			}
		}.start();
		welcome = waitFor("Welcome");
		midlet = (Mmed) org.microemu.MIDletBridge.getCurrentMIDlet();
		// the loading screen fades into the welcome screen over 5 seconds
		Thread.sleep(5500);
	}

	static AppScreen screen() {
		return AppCore.getInstance() == null ? null : AppCore.getInstance().getCurrentMenu();
	}

	static AppScreen waitFor(String title) throws Exception {
		// Polls up to 200 times, 50 ms apart: about 10 seconds.
		for (int i = 0; i < 200; i++) {
			AppScreen screen = screen();
			if (screen != null && screen.titleArea.text.equals(title)) {
				// The screen is read again after settling, since handling queued events can
				// replace it.
				settle();
				return screen();
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no screen '" + title + "', shown: " + (screen() == null ? null : screen().titleArea.text));
	}

	/** Waits until the event thread has handled what is queued. */
	static void settle() throws Exception {
		final Object done = new Object();
		// The lock is taken before invoke, so the notify cannot run before wait has released the
		// lock and then be missed.
		synchronized (done) {
			AppCore.getInstance().invoke(new Runnable() {
				public void run() {
					synchronized (done) {
						done.notify();
					}
				}
			});
			// Gives up silently after 5 seconds.
			done.wait(5000);
		}
		Thread.sleep(100);
	}

	static void key(int gameAction) throws Exception {
		// The game action is turned into the canvas's own key code, then pressed and released.
		MenuCanvas canvas = (MenuCanvas) MidletState.getCanvas((MidletState) AppCore.getInstance().getFontEngine());
		int code = canvas.getKeyCode(gameAction);
		MidletState.onKeyPressed((MidletState) AppCore.getInstance().getFontEngine(), code);
		MidletState.onKeyReleased((MidletState) AppCore.getInstance().getFontEngine(), code);
		settle();
	}

	static void fire() throws Exception {
		key(Canvas.FIRE);
	}

	/** Chooses a soft-key command of the shown screen by its label, as the phone does. */
	static void command(String label) throws Exception {
		AppScreen screen = screen();
		for (int i = 0; i < screen.commands.size(); i++) {
			MenuItem item = (MenuItem) screen.commands.elementAt(i);
			if (item.getLabel().equals(label)) {
				MenuCanvas canvas = (MenuCanvas) MidletState.getCanvas((MidletState) AppCore.getInstance().getFontEngine());
				canvas.commandAction(new MenuItemCommand(canvas, item, 1), canvas);
				settle();
				return;
			}
		}
		throw new AssertionError("no command " + label + " in " + screen.commands);
	}

	/** Types into the focused field through the phone's text box. */
	static void type(String text) throws Exception {
		MidletState state = (MidletState) AppCore.getInstance().getFontEngine();
		// Firing the focused field on the event thread opens the text box; the loop below waits up
		// to 100*20 ms = 2 seconds for it.
		AppCore.getInstance().invoke(new Runnable() {
			public void run() {
				screen().focused.fire();
			}
		});
		for (int i = 0; i < 100 && state.textBox == null; i++) {
			Thread.sleep(20);
		}
		state.textBox.setString(text);
		((MenuCanvas) MidletState.getCanvas(state)).commandAction(MidletState.okCommand, state.textBox);
		settle();
	}

	/** Moves the focus to the button or list item with the label, then presses FIRE. */
	static void choose(String label) throws Exception {
		for (int i = 0; i < 30; i++) {
			Component focused = screen().focused;
			if (focused instanceof ContentLabel && ((ContentLabel) focused).text.trim().equals(label)) {
				fire();
				return;
			}
			if (focused instanceof ItemList && contains(((ItemList) focused).model, label)) {
				// Presses DOWN until the list's selection is the label.
				while (!label.equals(((ItemList) focused).getSelectedItem())) {
					key(Canvas.DOWN);
				}
				fire();
				return;
			}
			// Each RIGHT press is expected to move the focus on; after 30 misses the call fails.
			key(Canvas.RIGHT);
		}
		throw new AssertionError("nothing to choose named " + label);
	}

	private static boolean contains(ObservableList model, String label) {
		for (int i = 0; i < model.size(); i++) {
			if (label.equals(model.getItem(i))) {
				return true;
			}
		}
		return false;
	}

	static void home() throws Exception {
		AppCore.getInstance().invoke(new Runnable() {
			public void run() {
				midlet.mainMenu();
			}
		});
		waitFor("Mmed");
	}

	/** The texts of a screen's components, in order, one a line. */
	static String text(ScreenPanel panel) {
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < panel.children.size(); i++) {
			Object child = panel.children.elementAt(i);
			// Nested panels are walked depth first; other component types add nothing.
			if (child instanceof ScreenPanel) {
				text.append(text((ScreenPanel) child));
			} else if (child instanceof ContentLabel) {
				text.append(((ContentLabel) child).text).append('\n');
			} else if (child instanceof TextBlock) {
				text.append(((TextBlock) child).text).append('\n');
			} else if (child instanceof TextField) {
				text.append(((TextField) child).getText()).append('\n');
			} else if (child instanceof ItemList) {
				ObservableList model = ((ItemList) child).model;
				for (int j = 0; j < model.size(); j++) {
					text.append(model.getItem(j)).append('\n');
				}
			}
		}
		return text.toString();
	}

	/** A loopback port nothing listens on. */
	static int closedPort() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}
}
