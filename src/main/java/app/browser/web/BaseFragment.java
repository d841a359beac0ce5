package app.browser.web;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base of the app's fragments. Messages come from the host screen and from the fragment's own
 * handler to handleMessage; a web fragment's view sits in a container that hands its messages
 * here too.
 */
public class BaseFragment<A extends AppLocator> extends Fragment implements RequestListener {

	protected VideoActivity activity;
	protected A app;
	protected Session session;
	protected WebPresenter presenter;

	private Context context;
	private FrameLayout container;
	private final Handler handler = new Handler(Looper.getMainLooper(), message -> {
		handleMessage(message);
		return true;
	});

	@SuppressWarnings("unchecked")
	public BaseFragment() {
		activity = VideoActivity.getInstance();
		app = (A) activity;
		session = activity.getRequestFactory().getSession();
	}

	public BaseFragment(Context context) {
		this();
		this.context = context;
	}

	/** Before the fragment is attached, the context it was built with. */
	@Override
	public Context getContext() {
		Context host = super.getContext();
		return host != null ? host : context;
	}

	public BaseActivity getHostActivity() {
		return (BaseActivity) getActivity();
	}

	public Context getHostContext() {
		return getActivity() != null ? getActivity() : getContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		if (container == null) {
			attachView(inflater.getContext());
		} else if (container.getParent() != null) {
			((ViewGroup) container.getParent()).removeView(container);
		}
		return container;
	}

	/** Builds the view of a web fragment: its web view inside a container that passes messages on. */
	public void attachView(Context context) {
		container = new MessageFrame(context);
		View webView = createWebView();
		if (webView != null) {
			container.addView(webView, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	protected View createWebView() {
		return null;
	}

	public void onPageProgress(int progress) {
	}

	protected void onPageChanged(int position) {
	}

	/** To the host screen, which passes it on to its fragments. */
	public void sendMessage(int what) {
		sendMessage(what, null);
	}

	public void sendMessage(int what, Object obj) {
		BaseActivity host = getHostActivity();
		if (host != null) {
			host.handler.sendMessage(Message.obtain(host.handler, what, obj));
		}
	}

	public void scheduleMessage(int what, long delayMillis) {
		handler.sendEmptyMessageDelayed(what, delayMillis);
	}

	public void removeMessage(int what) {
		handler.removeMessages(what);
	}

	public void handleMessage(Message message) {
	}

	@Override
	public void onRequestComplete(int requestId) {
	}

	/** Returns true when the fragment takes the back key itself. */
	public boolean onBackPressed() {
		return false;
	}

	private class MessageFrame extends FrameLayout implements MessageContainer {

		MessageFrame(Context context) {
			super(context);
		}

		@Override
		public void handleMessage(Message message) {
			BaseFragment.this.handleMessage(message);
		}

		@Override
		public void postMessage(Message message) {
			handler.sendMessage(Message.obtain(message));
		}
	}
}
