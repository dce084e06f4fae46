/**
 * A screen change's animation: a fade, or a slide of the given kind (0 = horizontal) and
 * direction, over a number of milliseconds.
 */
public final class Timings {

	/**
	 * Marks a fade. fade always stores forward as true.
	 */
	static final int FADE = -1;

	final int kind;
	final boolean forward;
	final int duration;

	private Timings(int kind, boolean forward, int duration) {
		this.kind = kind;
		this.forward = forward;
		this.duration = duration;
	}

	public static Timings fade(int duration) {
		return new Timings(FADE, true, duration);
	}

	/**
	 * kind is stored as given; a kind of -1 would be taken as a fade.
	 */
	public static Timings slide(int kind, boolean forward, int duration) {
		return new Timings(kind, forward, duration);
	}
}
