/*
 * An immutable record of a video address, a position and a timestamp, each set once in the
 * constructor and never changed.
 */
package app.browser.web;

/** A player's state: the video's address, its position and when it was recorded. */
public class VideoInfo {
    private final String url;
    private final long position;
    private final long timestamp;

    /**
     * Values are stored as given, with no checks; a null url stays null.
     */
    public VideoInfo(String url, long position, long timestamp) {
        this.url = url;
        this.position = position;
        this.timestamp = timestamp;
    }

    public String getUrl() {
        return url;
    }

    public long getPosition() {
        return position;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
