// Stand-in for the support library's DefaultItemAnimator: items change without animation here.
package android.support.v7.widget;

/**
 * Has no members, unlike the support class's animateAdd, animateRemove and runPendingAnimations.
 */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
