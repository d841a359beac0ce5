// Stand-in for the support library's ViewPager: only its page-change listener, which the app's own
// pager (BannerPager) and page indicator call.
package android.support.v4.view;

/**
 * Unlike the library's ViewPager, a ViewGroup, this class extends nothing and holds only the
 * listener.
 */
public class ViewPager {

    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
