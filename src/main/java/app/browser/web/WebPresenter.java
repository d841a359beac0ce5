/*
 * Keeps the view as a MessageHandlerView, so the constructor throws ClassCastException for any
 * other view; its lifecycle, page and result hooks do nothing.
 */
package app.browser.web;

public class WebPresenter extends BasePresenter {
	
	private MessageHandlerView presenterView;

	public WebPresenter(AppLocator app, BaseView view) {
		super(app, view);
		presenterView = (MessageHandlerView) view;
	}
	
	public void onStop() {
		
	}

	public void onResume() {
		
	}

	public void onPageChanged(int position) {
	}

	@Override
	public void receiveResult(BaseRequest request, RequestContext ctx, Object data) {
		
	}
	
}
