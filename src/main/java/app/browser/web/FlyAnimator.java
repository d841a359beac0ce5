/*
 * Animates a snapshot of one view flying onto another. captureBitmap copies the source's drawing,
 * and the copy is added to the decor view at the source's size. A one-second translation carries
 * it to the target while it shrinks, and FlyAnimationListener removes the copy when the animation
 * set ends.
 */
package app.browser.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class FlyAnimator {

	/**
	 * 让任意一个View飞到另一个View指定的位置
	 */
	public static void flyToTarget(final Activity activity,
								   final View sourceView, final View targetView) {
		int[] location = new int[2];
		sourceView.getLocationInWindow(location);
		int startX = location[0];
		int startY = location[1];
		int startW = sourceView.getWidth();
		int startH = sourceView.getHeight();
		
		final ImageView flyView = new ImageView(activity);
		flyView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The copy has no margins, so it sits at the decor view's top-left and the translation
		// values act as window coordinates.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(startW,
				startH);

		flyView.setImageBitmap(captureBitmap(sourceView));

		final ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
		viewGroup.addView(flyView, params);

		int[] targetLocation = new int[2];
		targetView.getLocationInWindow(targetLocation);
		int[] targetSize = new int[2];
		targetSize[0] = targetView.getWidth();
		targetSize[1] = targetView.getHeight();

		// Half the target's size is subtracted, then 10 dp and 5 dp are added. Example: a 48 by 48
		// target at (300, 40) ends at (276 plus 10 dp, 16 plus 5 dp).
		int endX = targetLocation[0] - targetSize[0] / 2;
		int endY = targetLocation[1] - targetSize[1] / 2;
		endX = endX + DimensionUtil.dpToPx(activity, 10);
		endY = endY + DimensionUtil.dpToPx(activity, 5);

		TranslateAnimation anim = new TranslateAnimation(startX, endX, startY,
				endY);
		anim.setDuration(1000);

		// Scales from 2x down to 0.1x around the copy's centre over the same 1000 ms.
		ScaleAnimation scaleAnim = new ScaleAnimation(2, (float) 0.1, 2,
				(float) 0.1, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnim.setDuration(1000);

		AnimationSet animSet = new AnimationSet(true);
		animSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animSet.addAnimation(scaleAnim);
		animSet.addAnimation(anim);
		animSet.setAnimationListener(new FlyAnimationListener(flyView, activity));
		flyView.startAnimation(animSet);
		flyView.setTag(animSet);
	}
	
	private static Bitmap captureBitmap(View view) {
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache(true);
		Bitmap source = view.getDrawingCache();
		// Returns null when the view produced no drawing cache, leaving the copy blank. Otherwise
		// the cache is copied, so the image survives the cache being disabled.
		Bitmap bitmap = null;
		if (source != null) {
			bitmap = Bitmap.createBitmap(source);
			view.setDrawingCacheEnabled(false);
		}
		return bitmap;
	}

}
