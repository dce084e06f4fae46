/*
 * Bridges MIDP and the toolkit. Font queries go to MIDP Font objects, with null meaning the
 * default font. Canvas input becomes AppCore events that carry a game action or pointer
 * coordinates. start must run first, since it sets the core, the shared Display and the canvas
 * that the other methods use. edit shows a phone TextBox and blocks in the canvas loop until the
 * box closes.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDP device layer: MIDP fonts, the Display, the MenuCanvas that shows toolkit screens and
 * the phone's text box for editing a text field.
 */
final class MidletState extends Theme {

	/**
	 * This field is static, so all instances share it and the latest start sets it.
	 */
	static Display display;
	static final Command okCommand = new Command("OK", Command.OK, 1);
	private static final Command cancelCommand = new Command("Cancel", Command.BACK, 2);
	private static final Object LOCK = new Object();

	/**
	 * showScreen switches the display to the canvas only while this is null.
	 */
	TextBox textBox;
	Object inputTarget;
	private AppCore core;
	private MenuCanvas canvas;

	static Object lock() {
		return LOCK;
	}

	static Canvas getCanvas(MidletState state) {
		return state.canvas;
	}

	final AppCore getAppCore() {
		return core;
	}

	final void start(AppCore core, MIDlet midlet) {
		this.core = core;
		display = Display.getDisplay(midlet);
		canvas = new MenuCanvas(this);
	}

	static javax.microedition.lcdui.Font font(Object nativeFont) {
		return nativeFont == null ? javax.microedition.lcdui.Font.getDefaultFont() : (javax.microedition.lcdui.Font) nativeFont;
	}

	public final Object createNativeFont(int face, int style, int size) {
		return javax.microedition.lcdui.Font.getFont(face, style, size);
	}

	public final int charsWidth(Object nativeFont, char[] ch, int offset, int length) {
		return font(nativeFont).charsWidth(ch, offset, length);
	}

	public final int stringWidth(Object nativeFont, String str) {
		return font(nativeFont).stringWidth(str);
	}

	public final int charWidth(Object nativeFont, char ch) {
		return font(nativeFont).charWidth(ch);
	}

	public final int getHeight(Object nativeFont) {
		return font(nativeFont).getHeight();
	}

	public final int getAscent(Object nativeFont) {
		return font(nativeFont).getBaselinePosition();
	}

	public final int getDescent(Object nativeFont) {
		// Descent is the part of the font height below the baseline. A height of 16 with a
		// baseline at 12 gives 4.
		return font(nativeFont).getHeight() - font(nativeFont).getBaselinePosition();
	}

	public final int getLeading(Object nativeFont) {
		return 0;
	}

	final int getWidth() {
		return canvas.getWidth();
	}

	final int getHeight() {
		return canvas.getHeight();
	}

	final void showScreen(AppScreen screen) {
		canvas.setMenu(screen.commands);
		// Calls setCurrent only when the canvas is not already showing and no text box is set.
		if (textBox == null && display.getCurrent() != canvas) {
			display.setCurrent(canvas);
		}
	}

	final Graphics getGraphics() {
		return canvas.getGraphics();
	}

	final void flushGraphics() {
		canvas.flushGraphics();
	}

	final void edit(Object target, String text) {
		inputTarget = target;
		textBox = new TextBox("", text, 256, javax.microedition.lcdui.TextField.ANY);
		textBox.addCommand(okCommand);
		textBox.addCommand(cancelCommand);
		textBox.setCommandListener(canvas);
		canvas.setRunning(false);
		display.setCurrent(textBox);
		// MenuCanvas.commandAction applies the text and ends the wait when the box closes
		canvas.run();
		// Reached only after the wait ends, and then clears the busy flag.
		core.setBusy(false);
	}

	static void onKeyPressed(MidletState state, int keyCode) {
		// Keys are posted as game actions rather than raw key codes, so handlers compare them with
		// Canvas.UP, DOWN or FIRE.
		state.core.post(AppCore.KEY_PRESSED, state.gameAction(keyCode), 0);
	}

	static void onKeyReleased(MidletState state, int keyCode) {
		state.core.post(AppCore.KEY_RELEASED, state.gameAction(keyCode), 0);
	}

	private int gameAction(int keyCode) {
		try {
			// getGameAction throws IllegalArgumentException for key codes it cannot map. Those
			// keys become action 0, which matches none of UP, DOWN or FIRE.
			return canvas.getGameAction(keyCode);
		} catch (IllegalArgumentException e) {
			return 0;
		}
	}

	static void onPointerPressed(MidletState state, int x, int y) {
		// Pointer events carry x and y. Key events put 0 in the second argument.
		state.core.post(AppCore.POINTER_PRESSED, x, y);
	}

	static void onPointerReleased(MidletState state, int x, int y) {
		state.core.post(AppCore.POINTER_RELEASED, x, y);
	}

	static void onPointerDragged(MidletState state, int x, int y) {
		state.core.post(AppCore.POINTER_DRAGGED, x, y);
	}

	static void onSizeChanged(MidletState state, int width, int height) {
		// A size change only asks the core to repaint.
		state.core.repaint();
	}

	/**
	 * Painting goes on into the canvas buffer while hidden; showNotify brings it back.
	 */
	static void onHideNotify(MidletState state) {
	}

	static void onShowNotify(MidletState state) {
		state.core.repaint();
	}
}
