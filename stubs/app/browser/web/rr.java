// Stand-in for the support library's default RecyclerView item animator (short name rr). Items
// change without animation here.
package app.browser.web;

public class rr {
}
