// Stand-in for Play Billing's Purchase: a() the purchase token, b() whether it is acknowledged.
package app.browser.web;

public class aqq {
    private final String token;
    boolean acknowledged;

    public aqq(String token, boolean acknowledged) {
        this.token = token;
        this.acknowledged = acknowledged;
    }

    public String a() { return token; }

    public boolean b() { return acknowledged; }
}
