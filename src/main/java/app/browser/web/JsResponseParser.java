/*
 * Caches subscription SKU details by product id; asynchronous billing queries fill the cache.
 * query starts at most one lookup per id at a time and reports found, not yet or unavailable, and
 * onQueried records each answer. The billing client comes from the registered "bills_module".
 * Every method holds the instance lock, so the answer callback and the callers see the same maps
 * and sets.
 */
package app.browser.web;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Looks product ids up as subscription SKUs through the bills module's billing client. */
public class JsResponseParser {

	private final AppLocator locator;
	/**
	 * Found products, kept until release.
	 */
	private final Map<String, SkuDetails> products = new HashMap<>();
	/**
	 * Ids that billing answered with no product; the query that reports an id removes it.
	 */
	private final Set<String> unknown = new HashSet<>();
	/**
	 * Ids with a lookup in flight, so repeated queries don't start duplicate requests.
	 */
	private final Set<String> pending = new HashSet<>();

	public JsResponseParser(AppLocator locator) {
		this.locator = locator;
	}

	/** 0 found; 3 when billing answered that it has no such product (told once, the next query asks again); 2 until it answers. */
	public synchronized JsQueryResult query(String productId) {
		if(!products.containsKey(productId) && !unknown.contains(productId)) {
			HiddenIconModule module = (HiddenIconModule) locator.getModule("bills_module");
			BillingClient client = module == null ? null : module.getSubscriptionController().getBillingClient();
			// With no module or client yet, this answers not yet and records nothing, so a later
			// query tries again.
			if(client == null) return new JsQueryResult(JsQueryResult.NOT_YET, productId);
			// add returns false when a lookup for this id is already pending, so no second request
			// goes out.
			if(pending.add(productId)) {
				SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
				params.setSkusList(Collections.singletonList(productId)).setType("subs");
				client.querySkuDetailsAsync(params.build(), (billingResult, list) -> onQueried(productId, billingResult, list));
			}
		}
		// unknown.remove both tests for the id and clears it, which is why UNAVAILABLE comes back
		// only once.
		int status = products.containsKey(productId) ? JsQueryResult.FOUND
				: unknown.remove(productId) ? JsQueryResult.UNAVAILABLE : JsQueryResult.NOT_YET;
		return new JsQueryResult(status, productId);
	}

	private synchronized void onQueried(String productId, BillingResult billingResult, List<SkuDetails> list) {
		pending.remove(productId);
		// A non-zero response code only clears pending: the id is neither found nor unknown, so
		// the next query asks again.
		if(billingResult.getResponseCode() != 0) return;
		if(list != null && !list.isEmpty()) {
			// Only the first entry is kept, since the request asked for a single id.
			products.put(productId, list.get(0));
		} else {
			unknown.add(productId);
		}
	}

	synchronized SkuDetails getProduct(String productId) {
		return products.get(productId);
	}

	public synchronized void release() {
		products.clear();
		unknown.clear();
		pending.clear();
	}

}
