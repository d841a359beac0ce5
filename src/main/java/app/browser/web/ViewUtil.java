/*
 * Swaps or detaches views inside their parent ViewGroup, returning false when there is nothing to
 * do.
 */
package app.browser.web;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtil {

	public static boolean replaceView(View toReplace, View theReplacement) {
		if(toReplace.equals(theReplacement)) {
			return false;
		}
		ViewParent parent = toReplace.getParent();
		if(parent == null) return false;
		ViewGroup vg = (ViewGroup) parent;
		int index;
		// The index and layout params are read before removal, so the replacement takes the same
		// slot and size; the replacement must not already have a parent.
		ViewGroup.LayoutParams params = toReplace.getLayoutParams();
		index = vg.indexOfChild(toReplace);
		vg.removeView(toReplace);
		vg.addView(theReplacement, index, params);
		return true;
	}
	
	public static boolean removeFromParent(View view) {
		if(view == null) return false;
		ViewParent parent = view.getParent();
		if(parent == null) return false;
		ViewGroup vg = (ViewGroup) parent;
		vg.removeView(view);
		return true;
	}

}
