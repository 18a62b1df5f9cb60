/*
 * Holds an image Uri together with a display name.
 */
package app.util

import android.net.Uri

data class CroppedIconInfo(
    val uri: Uri,
    val name: String
)
