/*
 * Looks up a device vendor name from a MAC address using a vendor list read from the vendors.json
 * asset. The parsed array lives in static fields shared by all callers, so the asset is loaded on
 * the first lookup and, once parsing succeeds, later lookups scan the cached array.
 */
package app.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MacVendorResolver {

    public static final String UNKNOWN_VENDOR = "UnKnown";
    /*** 缓存厂商 Json*/
    private static String vendorJson = "[]";
    private static JSONArray vendorArray;

    /**
     * 根据MAC地址识别厂商
     */
    public static String identifyVendor(Context context, String macValue) {
        try {
            JSONArray vendors = getVendorArray(context);
            // Entries are scanned in file order and the first matching prefix wins; for example
            // "AA:BB:CC:01:02:03" matches an entry with m "aa:bb:cc", because both sides are
            // lower-cased.
            for (int i = 0; i < vendors.length(); i++) {
                JSONObject vendor = vendors.getJSONObject(i);
                String macPrefix = vendor.getString("m");
                String name = vendor.getString("n");
                if (macValue.toLowerCase().startsWith(macPrefix.toLowerCase())) {
                    return name; // 返回找到的品牌名称
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return UNKNOWN_VENDOR; // 未知品牌
    }

    private static void loadVendorJson(Context context) {
        if (vendorArray != null) {
            return;
        }
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = context.getAssets().open("vendors.json");
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            vendorJson = stringBuilder.toString();
            bufferedReader.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static JSONArray getVendorArray(Context context) throws JSONException {
        if (vendorArray == null) {
            loadVendorJson(context);
            vendorArray = new JSONArray(vendorJson);
        }
        return vendorArray;
    }

}
