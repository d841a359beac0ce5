// Stand-in for the support library's ViewPager.OnPageChangeListener (short name gi).
package app.browser.web;

public interface gi {

    /** onPageScrolled */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** onPageSelected */
    void a(int position);

    /** onPageScrollStateChanged */
    void b(int state);
}
