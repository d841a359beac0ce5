/*
 * Removes the flying image copy from the window's decor view once its animation ends.
 */
package app.browser.web;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

final class FlyAnimationListener implements Animation.AnimationListener {
	
	final ImageView flyView;
	final Activity activity;
	
	FlyAnimationListener(ImageView view, Activity activity) {
		this.flyView = view;
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if(flyView == null) return;
		Object tag = flyView.getTag();
		// Only the animation that FlyAnimator stored as the view's tag removes the view; any other
		// ending animation leaves it in place.
		if(tag != animation) return;
		final ViewGroup viewGroup = (ViewGroup)activity.getWindow().getDecorView();
		// The removal is posted so it happens after this callback, outside the draw pass that
		// reported the end.
		viewGroup.post(() -> removeFlyView(viewGroup, flyView));
	}
	
	private static void removeFlyView(ViewGroup viewGroup, ImageView flyView) {
		viewGroup.removeView(flyView);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
