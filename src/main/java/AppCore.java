import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The toolkit's display singleton. One event thread paints the shown screen, turns keys and
 * pointer events into the screen's focus moves and actions, plays transitions and runs the tasks
 * given to invoke. Screens may be shown from any thread.
 */
public final class AppCore implements Runnable {

	/**
	 * Input events travel as int[] {type, a, b}; any unknown type is handled as a drag.
	 */
	static final int KEY_PRESSED = 1;
	static final int KEY_RELEASED = 2;
	static final int POINTER_PRESSED = 3;
	static final int POINTER_RELEASED = 4;
	static final int POINTER_DRAGGED = 5;

	/**
	 * Set once by init; getInstance returns null before init runs.
	 */
	private static AppCore instance;

	private final Theme device;
	private final Vector queue = new Vector();
	private final Thread eventThread;
	private AppScreen current;
	/**
	 * Set by repaint and show under the queue lock, and cleared by paint.
	 */
	private boolean dirty;
	private boolean pointerActive;
	private boolean busy;

	// the transition being played: its timings, start time and the two screens' pixels
	private Timings transition;
	private long transitionStart;
	private AppScreen transitionFrom;
	private int[] fromPixels;
	private int[] toPixels;

	private AppCore(MIDlet midlet) {
		device = ComponentFactory.createTheme();
		// The theme starts before the event thread, so its first step already has a device to draw
		// on.
		device.start(this, midlet);
		eventThread = new Thread(this);
		eventThread.start();
	}

	/**
	 * Starts the toolkit on the MIDlet; a second call keeps the running one.
	 */
	public static synchronized void init(MIDlet midlet) {
		if (instance == null) {
			instance = new AppCore(midlet);
		}
	}

	public static AppCore getInstance() {
		return instance;
	}

	/**
	 * The screen height.
	 */
	public final int getScreenHeight() {
		return device.getHeight();
	}

	public final int getScreenWidth() {
		return device.getWidth();
	}

	/**
	 * Millimetres to pixels, taking a phone screen as about 40 by 53 mm.
	 */
	public final int toPixels(int value, boolean horizontal) {
		// Integer division truncates: 10 mm on a 240-pixel-wide screen is 10 * 240 / 40 = 60
		// pixels.
		return horizontal ? value * getScreenWidth() / 40 : value * getScreenHeight() / 53;
	}

	public final Theme getFontEngine() {
		return device;
	}

	public final AppScreen getCurrentMenu() {
		return current;
	}

	public final void invoke(Runnable task) {
		enqueue(task);
	}

	public final void setPointerActive(boolean active) {
		pointerActive = active;
	}

	/**
	 * While busy, keys and pointer events are dropped.
	 */
	public final void setBusy(boolean busy) {
		this.busy = busy;
	}

	/**
	 * Ends a text edit: the edited field takes the value.
	 */
	public static void apply(Object target, String value) {
		// Any target that is not a TextField is cast to TextBlock.
		if (target instanceof TextField) {
			((TextField) target).setText(value);
		} else {
			((TextBlock) target).setText(value);
		}
		instance.repaint();
	}

	/**
	 * Runs the queued tasks now, on the calling thread.
	 */
	public final void flush() {
		Object next;
		// take(false) never waits, so this returns as soon as the queue is empty.
		while ((next = take(false)) != null) {
			handle(next);
		}
	}

	final void post(int type, int a, int b) {
		// Events posted while busy are dropped, not held for later.
		if (!busy) {
			enqueue(new int[] { type, a, b });
		}
	}

	/**
	 * Queues a task or an input event ({type, x or key, y}) for the event thread.
	 */
	private void enqueue(Object event) {
		synchronized (queue) {
			queue.addElement(event);
			// Wakes the event thread if it is waiting in take.
			queue.notify();
		}
	}

	final void repaint() {
		synchronized (queue) {
			dirty = true;
			queue.notify();
		}
	}

	final boolean isPointerActive() {
		return pointerActive;
	}

	final boolean isEventThread() {
		return Thread.currentThread() == eventThread;
	}

	final void edit(Object target, String text) {
		device.edit(target, text);
		repaint();
	}

	/**
	 * Shows a screen, playing the new screen's transition in or the old one's transition out.
	 */
	final void show(AppScreen screen) {
		synchronized (queue) {
			AppScreen old = current;
			current = screen;
			// The new screen's transition in wins over the old screen's transition out.
			Timings timings = screen.in != null ? screen.in : old != null ? old.out : null;
			if (old != null && old != screen && timings != null) {
				transition = timings;
				transitionFrom = old;
				// Zero makes the next frame capture both screens and start the clock.
				transitionStart = 0;
			} else {
				transition = null;
			}
			dirty = true;
			queue.notify();
		}
		// Called after the lock is released.
		device.showScreen(screen);
	}

	public final void run() {
		// The event thread never leaves this loop.
		while (true) {
			step();
		}
	}

	/**
	 * Runs the event loop on the event thread until the dialog closes.
	 */
	final void runUntilClosed(AlertDialog dialog) {
		// A nested loop on the event thread; dialogs opened from inside it nest further.
		while (!dialog.isClosed()) {
			step();
		}
	}

	private Object take(boolean wait) {
		synchronized (queue) {
			if (wait && queue.isEmpty() && !dirty) {
				try {
					// 30 ms between frames while a transition plays, otherwise 500 ms; a timeout
					// returns no event, and the step then paints.
					queue.wait(transition != null ? 30 : 500);
				} catch (InterruptedException e) {
					return null;
				}
			}
			if (queue.isEmpty()) {
				return null;
			}
			Object next = queue.elementAt(0);
			queue.removeElementAt(0);
			return next;
		}
	}

	private void step() {
		Object next = take(true);
		// Events are handled one per step before any painting, so a burst of input delays the next
		// frame until the queue drains.
		if (next != null) {
			handle(next);
			return;
		}
		try {
			paint();
		} catch (Throwable t) {
			// A failing paint is only logged, so the loop keeps running.
			t.printStackTrace();
		}
	}

	private void handle(Object next) {
		try {
			if (next instanceof Runnable) {
				((Runnable) next).run();
			} else {
				input((int[]) next);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		// Every task and event marks the screen for repainting.
		repaint();
	}

	private void input(int[] event) {
		AppScreen screen = current;
		if (screen == null) {
			return;
		}
		// Laid out first so that hit tests and focus moves use current positions.
		screen.layout(getScreenWidth(), getScreenHeight());
		switch (event[0]) {
			case KEY_PRESSED:
				// A key press leaves pointer mode, so the focus highlight shows again.
				pointerActive = false;
				screen.screenKeyPressed(event[1]);
				break;
			case KEY_RELEASED:
				screen.screenKeyReleased(event[1]);
				break;
			case POINTER_PRESSED:
				screen.pointerPressed(event[1], event[2]);
				break;
			case POINTER_RELEASED:
				screen.pointerReleased(event[1], event[2]);
				break;
			default:
				screen.pointerDragged(event[1], event[2]);
				break;
		}
	}

	private void paint() {
		boolean wasDirty;
		synchronized (queue) {
			// Read and cleared under the lock, so a repaint requested while painting is kept for
			// the next frame.
			wasDirty = dirty;
			dirty = false;
		}
		AppScreen screen = current;
		if (screen == null || (!wasDirty && transition == null)) {
			return;
		}
		Graphics g = device.getGraphics();
		int width = getScreenWidth();
		int height = getScreenHeight();
		g.setClip(0, 0, width, height);
		if (transition != null && transitionFrame(g, screen, width, height)) {
			device.flushGraphics();
			return;
		}
		screen.layout(width, height);
		screen.paintScreen(new Handler(g));
		device.flushGraphics();
	}

	/**
	 * Draws one frame of the running transition; false once it is over.
	 */
	private boolean transitionFrame(Graphics g, AppScreen screen, int width, int height) {
		if (transitionStart == 0) {
			transitionStart = System.currentTimeMillis();
			fromPixels = capture(transitionFrom, width, height);
			toPixels = capture(screen, width, height);
		}
		long elapsed = System.currentTimeMillis() - transitionStart;
		Timings timings = transition;
		// The transition also ends when the screen size no longer matches the captured pixels.
		if (timings == null || elapsed >= timings.duration || fromPixels.length != width * height) {
			transition = null;
			fromPixels = null;
			toPixels = null;
			repaint();
			return false;
		}
		// Progress from 0 to 255: with a 400 ms duration, 100 ms elapsed gives 100 * 256 / 400 =
		// 64.
		int done = (int) (elapsed * 256 / Math.max(1, timings.duration));
		if (timings.kind == Timings.FADE) {
			g.drawRGB(fromPixels, 0, width, 0, 0, width, height, false);
			int[] frame = new int[toPixels.length];
			for (int i = 0; i < frame.length; i++) {
				// Progress becomes the alpha of the new screen, fading it in over the old one.
				frame[i] = (toPixels[i] & 0xffffff) | (done << 24);
			}
			g.drawRGB(frame, 0, width, 0, 0, width, height, true);
		} else {
			// only the parts on the screen are drawn: the old screen moves out, the new one in
			int shift = Math.max(1, Math.min(width - 1, width * done / 256));
			if (timings.forward) {
				// Forward: the old screen slides out to the left and the new one enters from the
				// right.
				g.drawRGB(fromPixels, shift, width, 0, 0, width - shift, height, false);
				g.drawRGB(toPixels, 0, width, width - shift, 0, shift, height, false);
			} else {
				g.drawRGB(fromPixels, 0, width, shift, 0, width - shift, height, false);
				g.drawRGB(toPixels, width - shift, width, 0, 0, shift, height, false);
			}
		}
		return true;
	}

	private static int[] capture(AppScreen screen, int width, int height) {
		javax.microedition.lcdui.Image image = javax.microedition.lcdui.Image.createImage(width, height);
		// Laid out at the full screen size before drawing it off screen.
		screen.layout(width, height);
		screen.paintScreen(new Handler(image.getGraphics()));
		int[] pixels = new int[width * height];
		image.getRGB(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}
}
