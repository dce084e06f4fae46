/**
 * A value that moves from start to end over a duration, linearly or accelerating, and starts
 * over each period.
 */
public final class Motion {

	private final boolean exponential;
	private final int start;
	private final int end;
	private final int duration;
	private long period = Long.MAX_VALUE;
	private long time;

	private Motion(boolean exponential, int start, int end, int duration) {
		this.exponential = exponential;
		this.start = start;
		this.end = end;
		// At least 1, so getValue never divides by zero.
		this.duration = Math.max(1, duration);
	}

	public static Motion linear(int start, int end, int duration) {
		return new Motion(false, start, end, duration);
	}

	public static Motion exponential(int start, int end, int duration) {
		return new Motion(true, start, end, duration);
	}

	public final void setPeriod(long period) {
		// At least 1, so the modulo never divides by zero. The default Long.MAX_VALUE means no
		// restart in practice.
		this.period = Math.max(1, period);
	}

	/**
	 * Moves the clock on by the given milliseconds.
	 */
	public final void update(int ms) {
		time += ms;
	}

	public final long getValue() {
		// After the duration the value stays at end until the period wraps.
		long t = Math.min(time % period, duration);
		long range = end - start;
		if (exponential) {
			// From 0 to 100 over 200 ms, at t = 50 this gives 100 * 2500 / 40000 = 6; linear gives
			// 25.
			return start + range * t * t / ((long) duration * duration);
		}
		return start + range * t / duration;
	}
}
