/*
 * Callback with a single no-argument method, onDone, returning nothing.
 */
package app.util;

public interface SimpleCallback {
	void onDone();
}
