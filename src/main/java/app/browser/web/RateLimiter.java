/*
 * Throttles a stream to 1024 KB per second: callers report bytes, and consume sleeps once more
 * than an 8 KB bucket has accumulated.
 */
package app.browser.web;

/**
 * 速率限制的工具类
 *
 */
public class RateLimiter {

	private static final Long KB_UNIT = 1024L;

	private static final Long MAX_BUCKET = 8 * KB_UNIT;

	private long bytesUsed = 0L;
	private long lastTime = 0L;
	private int rate = 1024;

	/**
	 * 8192 * 10^9 / (1024 * 1024) = 7,812,500 ns, so each 8 KB bucket must span at least about 7.8
	 * ms.
	 */
	private long intervalNs = (MAX_BUCKET * 1000000000L) / (rate * KB_UNIT);

	public RateLimiter() {
		lastTime = System.nanoTime();
	}

	public void consume(long bytesRead) {
		synchronized (this) {
			bytesUsed += bytesRead;
			// Example: consume(20000) drains two buckets, sleeping out the rest of each interval,
			// and leaves 3616 bytes counted.
			while (bytesUsed > MAX_BUCKET) {
				long currTime = System.nanoTime();
				long sleepTime = intervalNs - (currTime - lastTime);
				if (sleepTime > 0) {
					try {
						Thread.sleep(sleepTime / 1000000L,
								(int) (sleepTime % 1000000L));
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
				bytesUsed -= MAX_BUCKET;
				lastTime = currTime + ((sleepTime > 0) ? sleepTime : 0);
			}
		}
	}
}
