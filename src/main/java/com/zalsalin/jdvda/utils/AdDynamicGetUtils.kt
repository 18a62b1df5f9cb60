/*
 * Loads a saved JSON list of ad unit records, spreads the IDs of active ones into JDVDAConfig's
 * per-type arrays, then saves the list back. getAdInto reads the stored JSON and passes it to
 * setAdInfo. setAdInfo resets the five counters, parses the list with Gson and routes each record
 * by its unit type string. Each counter marks the next free slot in its array.
 */
package com.zalsalin.jdvda.utils

import android.annotation.SuppressLint
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalsalin.jdvda.JDVDAConfig
import com.zalsalin.jdvda.bean.AdIdBean
import java.lang.reflect.Type

object AdDynamicGetUtils {
    private fun outputAdInfo() {

    }

    /**
     * Stays -1 until setAdInfo runs; after that, each counter equals the number of active records
     * of its type that were written.
     */
    var CPIndex = -1
    var JLIndex = -1
    var XXLIndex = -1
    var SXXLIndex = -1
    var KPIndex = -1

    @SuppressLint("SuspiciousIndentation")
    fun getAdInto() {
        /** 读取已保存的广告相关数据*/
        var adJson = AarInfoModel.getSaveAdJson();
        if (!TextUtils.isEmpty(adJson)) {
            setAdInfo(adJson)
        }
    }

    fun setAdInfo(adUnitJson: String) {
        CPIndex = 0
        JLIndex = 0
        XXLIndex = 0
        SXXLIndex = 0
        KPIndex = 0
        if (!TextUtils.isEmpty(adUnitJson)) {
            val type: Type? = object : TypeToken<List<AdIdBean>>() {}.getType()
            val list = Gson().fromJson<List<AdIdBean>>(adUnitJson, type)
            for (adIdBean in list) {
                // Runs for every record, active or not, so the last record's app id is the one
                // that remains.
                JDVDAConfig.Ad_ID = adIdBean.getApp_id().toString() + ""
                // Status must be exactly 1; a null or any other value skips the record.
                if (adIdBean.getStatus() != null && adIdBean.getStatus() == 1L) {
                    when (adIdBean.getAd_unit_type()) {
                        "10" -> {
                            JDVDAConfig.CP_ID[CPIndex] = adIdBean.getAd_unit_id().toString() + ""
                            CPIndex++
                        }

                        "3" -> {
                            JDVDAConfig.SP_ID[KPIndex] = adIdBean.getAd_unit_id().toString() + ""
                            KPIndex++
                        }

                        "5" -> {
                            JDVDAConfig.RV_ID[JLIndex] = adIdBean.getAd_unit_id().toString() + ""
                            JLIndex++
                        }

                        "1" -> {
                            // A record whose name contains 小 goes into both FD_S_ID and FD_ID;
                            // e.g. two type "1" records, only the first named with 小, end with
                            // SXXLIndex 1 and XXLIndex 2.
                            if (adIdBean.getAd_unit_name()?.contains("小") == true) {
                                JDVDAConfig.FD_S_ID[SXXLIndex] =  adIdBean.getAd_unit_id().toString() + ""
                                SXXLIndex++
                            }
                            JDVDAConfig.FD_ID[XXLIndex] = adIdBean.getAd_unit_id().toString() + ""
                            XXLIndex++
                        }
                    }
                }
            }
            // The parsed list is serialized again, so what is stored is Gson's output rather than
            // the raw input.
            val j = Gson().toJson(list)
            outputAdInfo()
            //保存
            AarInfoModel.setSaveAdJson(j)
        }
    }
}
