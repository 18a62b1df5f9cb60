// Stand-in for the Ocean Engine ad-conversion SDK com.bytedance.ads.convert.BDConvert (not
// served): nothing is reported.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

public final class BDConvert {
    private BDConvert() {
    }

    public static void init(Context context, Activity activity) {
    }
}
