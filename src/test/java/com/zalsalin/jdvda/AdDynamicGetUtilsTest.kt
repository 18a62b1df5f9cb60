/*
 * Feeds one ad-unit JSON array to AdDynamicGetUtils.setAdInfo and checks how it fills the slot
 * lists and per-type counters, sets the app id, and is saved and applied again when ads are
 * switched on. setUp blanks every slot first, so the test starts from empty slots whatever ran
 * before it.
 */
package com.zalsalin.jdvda

import com.zalsalin.jdvda.utils.AarInfoModel
import com.zalsalin.jdvda.utils.AdDynamicGetUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdDynamicGetUtilsTest {

    // The server's adUnitList: active units of each type, one inactive feed unit, and one
    // malformed entry (no status, unknown type) that must not take a slot.
    private val adUnitJson = """[
      {"app_id": "5000001", "ad_unit_id": "900000301", "ad_unit_type": "3", "ad_unit_name": "启动页开屏1", "status": 1},
      {"app_id": "5000001", "ad_unit_id": "900000302", "ad_unit_type": "3", "ad_unit_name": "启动页开屏2", "status": 1},
      {"app_id": "5000001", "ad_unit_id": "900001001", "ad_unit_type": "10", "ad_unit_name": "插屏1", "status": 1},
      {"ad_unit_id": 123, "ad_unit_type": "x"},
      {"app_id": "5000001", "ad_unit_id": "900000501", "ad_unit_type": 5, "ad_unit_name": "激励视频1", "status": "1"},
      {"app_id": "5000001", "ad_unit_id": "900000101", "ad_unit_type": "1", "ad_unit_name": "信息流1", "status": 1},
      {"app_id": "5000001", "ad_unit_id": "900000102", "ad_unit_type": "1", "ad_unit_name": "信息流小1", "status": 1},
      {"app_id": "5000002", "ad_unit_id": "900000103", "ad_unit_type": "1", "ad_unit_name": "信息流停用", "status": 0}
    ]"""

    @Before
    fun setUp() {
        JDVDAConfig.init(RuntimeEnvironment.getApplication())
        // The slots are cleared in place, because the assertions read these same list instances
        // afterwards.
        listOf(JDVDAConfig.CP_ID, JDVDAConfig.SP_ID, JDVDAConfig.RV_ID, JDVDAConfig.FD_ID, JDVDAConfig.FD_S_ID)
            .forEach { slots -> slots.indices.forEach { slots[it] = "" } }
    }

    @Test
    fun adUnitsFillTheSlotListsAndAreSavedForTheNextStart() {
        AdDynamicGetUtils.setAdInfo(adUnitJson)

        assertEquals(listOf("900000301", "900000302"), JDVDAConfig.SP_ID)
        assertEquals("900001001", JDVDAConfig.CP_ID[0])
        assertEquals("", JDVDAConfig.CP_ID[1])
        // This unit gives its type as a JSON number and its status as the string "1", and it is
        // still expected in RV_ID.
        assertEquals("900000501", JDVDAConfig.RV_ID[0])
        // The status-0 feed unit is not placed, so only two feed units fill FD_ID and its third
        // entry stays empty.
        assertEquals(listOf("900000101", "900000102", ""), JDVDAConfig.FD_ID.take(3))
        assertEquals(listOf("900000102", ""), JDVDAConfig.FD_S_ID.take(2))
        // Each counter equals the number of units placed in its list: CP_ID 1, SP_ID 2, RV_ID 1,
        // FD_ID 2, FD_S_ID 1.
        assertEquals(intArrayOf(1, 2, 1, 2, 1).toList(),
            with(AdDynamicGetUtils) { listOf(CPIndex, KPIndex, JLIndex, XXLIndex, SXXLIndex) })
        // 5000002 comes from the last entry, whose unit is inactive, so the app id is taken even
        // from units that are not placed.
        assertEquals("5000002", JDVDAConfig.Ad_ID)

        // On the next start the saved units are applied again.
        JDVDAConfig.CP_ID[0] = ""
        JDVDAConfig.setOpen(true)
        assertEquals("900001001", JDVDAConfig.CP_ID[0])
        // All eight entries are saved, including the malformed one, not only the units that were
        // placed.
        assertEquals(8, com.google.gson.JsonParser.parseString(AarInfoModel.getSaveAdJson()).asJsonArray.size())
        JDVDAConfig.setOpen(false)
    }
}
