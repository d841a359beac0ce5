/*
 * Implemented by JsBridge, which answers from its loaded flag, initially false.
 */
package app.browser.web;

public interface BridgeStatus {

	/**
	 * 判断Javascript的注入是否已完成
	 */
	boolean isReady();
	
}
