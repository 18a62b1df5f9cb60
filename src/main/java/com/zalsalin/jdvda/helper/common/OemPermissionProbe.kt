/*
 * Maps the running device to one vendor group, folding sub-brands such as Redmi, realme or iQOO
 * into their parent group.
 */
package com.zalsalin.jdvda.helper.common

import android.os.Build

/**
 * 根据 Build.MANUFACTURER / Build.BRAND 判断设备所属厂商。
 */
object OemPermissionProbe {

    enum class Brand {
        XIAOMI, HUAWEI, HONOR, OPPO, VIVO, SAMSUNG, OTHER
    }

    fun brand(): Brand {
        val man = Build.MANUFACTURER.orEmpty().lowercase()
        val brd = Build.BRAND.orEmpty().lowercase()
        // Branches are tried top to bottom and the first match wins, so a brand containing redmi
        // gives XIAOMI whatever the manufacturer says, and any unmatched device falls to OTHER.
        return when {
            man.contains("xiaomi") || brd.contains("redmi") || brd.contains("poco") -> Brand.XIAOMI
            man.contains("huawei") -> Brand.HUAWEI
            man.contains("honor") -> Brand.HONOR
            man.contains("oppo") || man.contains("realme") || man.contains("oneplus") -> Brand.OPPO
            man.contains("vivo") || brd.contains("iqoo") -> Brand.VIVO
            man.contains("samsung") -> Brand.SAMSUNG
            else -> Brand.OTHER
        }
    }

}
