/*
 * Static helpers for newer Android APIs: they build flag objects for package-info and resolve-info
 * queries, register a back-press callback at a fixed priority, and read an Intent-typed extra
 * through the class-checked getParcelableExtra overload.
 */
package app.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.szZ0s1Bs;

public abstract class CompatHelper {

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, szZ0s1Bs callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Object getSubIntentExtra(Intent intent) {
        // The typed overload returns null when the sub_intent_key extra is absent.
        return intent.getParcelableExtra("sub_intent_key", Intent.class);
    }
}
