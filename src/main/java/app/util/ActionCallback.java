/*
 * Callback with two outcomes: one method for reject, one for accept.
 */
package app.util;

public interface ActionCallback {
	void onReject();
	void onAccept();
}
