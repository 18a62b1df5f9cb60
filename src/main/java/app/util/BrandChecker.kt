package app.util

import android.os.Build
import java.util.Locale

/** Device brand checks used by the splash's risk marks and its Honor-only splash art. */
object BrandChecker {
    /** Brands of the big Chinese app stores. */
    private val knownBrands = setOf("huawei", "honor", "xiaomi", "redmi", "oppo", "vivo", "oneplus", "realme", "meizu", "samsung")

    private fun brand(): String = (Build.BRAND ?: "").lowercase(Locale.ROOT)
    private fun manufacturer(): String = (Build.MANUFACTURER ?: "").lowercase(Locale.ROOT)

    @JvmStatic
    fun isHonor(): Boolean = brand() == "honor" || manufacturer() == "honor"

    @JvmStatic
    fun isKnownBrand(): Boolean = brand() in knownBrands || manufacturer() in knownBrands

    /** A device of no known brand (unbranded builds, emulators) is marked as a risk. */
    @JvmStatic
    fun isSpecialBrand(): Boolean = !isKnownBrand()
}
