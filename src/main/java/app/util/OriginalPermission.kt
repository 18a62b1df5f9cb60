/*
 * Returns false only when the check is enabled and `getIsOriginal` is false.
 */
package app.util

object OriginalPermission {
    fun isOriginalAllowed(): Boolean {
        if (DjAccount.isOriginalCheckEnabled()) {
            if (!DjAccount.getIsOriginal()) return false
        }

        return true
    }
}
