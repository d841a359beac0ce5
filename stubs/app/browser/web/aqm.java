// Stand-in for Play Billing's BillingResult: a() the response code (0 OK), b() the debug message.
package app.browser.web;

public class aqm {
    private final int code;
    private final String message;

    public aqm(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() { return code; }

    public String b() { return message; }
}
