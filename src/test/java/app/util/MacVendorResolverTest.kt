package app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MacVendorResolverTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun vendorIsFoundByMacPrefixWhateverTheCase() {
        // DeviceScanner hands over MACs as "ip n" prints them; the table keys are lower-case.
        assertEquals("Raspberry Pi Foundation", MacVendorResolver.identifyVendor(context, "B8:27:EB:12:34:56"))
        assertEquals(MacVendorResolver.UNKNOWN_VENDOR, MacVendorResolver.identifyVendor(context, "02:00:00:12:34:56"))
    }
}
