/*
 * A Response that carries only a status and adds no fields of its own.
 */
package app.browser.web;

/** The answer that carries the player's state (a VideoInfo as the value). */
public class VideoResponse extends Response {
    public VideoResponse(int status) {
        super(status);
    }
}
