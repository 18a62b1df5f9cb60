package app.util;

/** Answer of the privacy dialog: onAccept when the user agrees, onReject when not. */
public interface PrivacyCallback extends ActionCallback {
}
