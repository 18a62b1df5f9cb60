/*
 * Plain holder pairing a Resources instance with a package name.
 */
package app.util

import android.content.res.Resources

class ResourceInfo(val resources: Resources, val packageName: String)
