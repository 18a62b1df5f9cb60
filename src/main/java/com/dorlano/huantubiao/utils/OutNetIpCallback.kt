/*
 * Receives the OkHttp reply carrying the device's outward-facing IP as plain text, stores the
 * trimmed value in AppConfig and AarInfoModel, then starts a location lookup for that IP; failures
 * are only logged.
 */
package com.dorlano.huantubiao.utils

import android.util.Log

import com.dorlano.huantubiao.AppConfig
import com.zalsalin.jdvda.utils.AarInfoModel

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class OutNetIpCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Log.i("Jordan", "OutNetIP--okhttp失败" + e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // An OkHttp body can be read only once, so this single string serves both the log and the
        // stored IP.
        val responseString = response.body?.string()
        Log.i("Jordan", "OutNetIP--okhttp成功 responseString:$responseString")
        // Both a 200 status and a non-null body are needed; otherwise nothing is stored and no
        // lookup starts.
        if (response.code == 200 && responseString != null) {
            AppConfig.serverIp = responseString.trim()
            AarInfoModel.setAarDeviceOutNetId(AppConfig.serverIp)

            // 获取ip的归属地
            GetHttpDataUtil
                .lookupIpWhois(AppConfig.serverIp, 2)
        }
    }
}
