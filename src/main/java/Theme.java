import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The device layer under the toolkit: fonts, the screen, showing toolkit screens and editing
 * text. A null native font means the phone's default font.
 */
public abstract class Theme {

	/**
	 * The returned object is what the other font methods take back as nativeFont.
	 */
	public abstract Object createNativeFont(int face, int style, int size);

	/**
	 * Measures length chars starting at offset, not the whole array.
	 */
	public abstract int charsWidth(Object nativeFont, char[] ch, int offset, int length);

	public abstract int stringWidth(Object nativeFont, String str);

	public abstract int charWidth(Object nativeFont, char ch);

	public abstract int getHeight(Object nativeFont);

	public abstract int getAscent(Object nativeFont);

	public abstract int getDescent(Object nativeFont);

	public abstract int getLeading(Object nativeFont);

	abstract void start(AppCore core, MIDlet midlet);

	abstract int getWidth();

	abstract int getHeight();

	/**
	 * Makes the toolkit's canvas current and gives it the screen's commands as soft keys.
	 */
	abstract void showScreen(AppScreen screen);

	abstract Graphics getGraphics();

	/**
	 * Pushes what was drawn through getGraphics to the screen. Drawing shows only after this call.
	 */
	abstract void flushGraphics();

	/**
	 * Lets the user edit text in the phone's text box; returns when the box is closed.
	 */
	abstract void edit(Object target, String text);
}
