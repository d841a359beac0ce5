package app.browser.web;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Looks product ids up as subscription SKUs through the bills module's billing client. */
public class JsResponseParser {

	private final AppLocator locator;
	private final Map<String, aqu> products = new HashMap<>();
	private final Set<String> unknown = new HashSet<>();
	private final Set<String> pending = new HashSet<>();

	public JsResponseParser(AppLocator locator) {
		this.locator = locator;
	}

	/** 0 found; 3 when billing answered that it has no such product (told once, the next query asks again); 2 until it answers. */
	public synchronized JsQueryResult query(String productId) {
		if(!products.containsKey(productId) && !unknown.contains(productId)) {
			HiddenIconModule module = (HiddenIconModule) locator.getModule("bills_module");
			apn client = module == null ? null : module.getSubscriptionController().getBillingClient();
			if(client == null) return new JsQueryResult(JsQueryResult.NOT_YET, productId);
			if(pending.add(productId)) {
				aqy params = aqw.c();
				params.a(Collections.singletonList(productId)).a("subs");
				client.a(params.a(), (billingResult, list) -> onQueried(productId, billingResult, list));
			}
		}
		int status = products.containsKey(productId) ? JsQueryResult.FOUND
				: unknown.remove(productId) ? JsQueryResult.UNAVAILABLE : JsQueryResult.NOT_YET;
		return new JsQueryResult(status, productId);
	}

	private synchronized void onQueried(String productId, aqm billingResult, List<aqu> list) {
		pending.remove(productId);
		if(billingResult.a() != 0) return;
		if(list != null && !list.isEmpty()) {
			products.put(productId, list.get(0));
		} else {
			unknown.add(productId);
		}
	}

	synchronized aqu getProduct(String productId) {
		return products.get(productId);
	}

	public synchronized void release() {
		products.clear();
		unknown.clear();
		pending.clear();
	}

}
