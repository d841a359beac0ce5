/*
 * Holds a status code; statusOf is where HTTP codes are turned into these statuses.
 */
package app.browser.web;

/** The answer of a request: status 0 is success, 2 a failure (no answer or an error status). */
public class Response {
    public static final int STATUS_OK = 0;
    public static final int STATUS_FAILED = 2;

    private final int status;

    public Response(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Codes 200 to 299 give 0, and anything else gives 2, including Sender's -1 for no answer.
     */
    static int statusOf(int httpStatus) {
        return httpStatus >= 200 && httpStatus < 300 ? STATUS_OK : STATUS_FAILED;
    }
}
