/*
 * Turns a product already cached by JsResponseParser into a JSON string of title, price, original
 * price and period. After release drops the parser, every call returns null.
 */
package app.browser.web;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONObject;

/** Gives a found product as an OrderInfo in JSON (null when the product is not known). */
public class JsResolver {

	private JsResponseParser parser;

	public JsResolver(JsResponseParser parser) {
		this.parser = parser;
	}

	public String resolve(String productId) {
		SkuDetails product = parser == null ? null : parser.getProduct(productId);
		if(product == null) return null;
		// A non-empty introductory price marks a sale. For example, intro "$0.99" with price
		// "$4.99" gives price "$0.99" and originalPrice "$4.99". Without an intro price,
		// originalPrice is null, and JSONObject.put leaves that key out.
		boolean onSale = !product.getIntroductoryPrice().isEmpty();
		OrderInfo order = new OrderInfo();
		// The title is the product id, not the store's product title.
		order.setTitle(productId);
		order.setPrice(onSale ? product.getIntroductoryPrice() : product.getPrice());
		order.setOriginalPrice(onSale ? product.getPrice() : null);
		order.setPeriod(product.getSubscriptionPeriod());
		try {
			return new JSONObject().put("title", order.getTitle()).put("price", order.getPrice())
					.put("originalPrice", order.getOriginalPrice()).put("period", order.getPeriod()).toString();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void release() {
		parser = null;
	}

}
