/*
 * Orders ResolveInfo entries alphabetically by display label, ignoring case by lowercasing in the
 * default locale. Labels are reloaded through PackageManager on every comparison, not cached.
 */
package com.dorlano.huantubiao.ui.activity

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import java.util.Comparator
import java.util.Locale

class LabelComparator(private val packageManager: PackageManager) : Comparator<ResolveInfo> {

    override fun compare(first: ResolveInfo, second: ResolveInfo): Int {
        val leftLabel = first.loadLabel(packageManager).toString().lowercase(Locale.getDefault())
        val rightLabel = second.loadLabel(packageManager).toString().lowercase(Locale.getDefault())
        return leftLabel.compareTo(rightLabel)
    }
}
