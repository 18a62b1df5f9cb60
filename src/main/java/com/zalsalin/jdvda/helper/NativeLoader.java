/*
 * Loads the jdvda_native library lazily and forwards splash, interstitial, native and reward-video
 * ad requests to its native functions. Every public wrapper first calls loadLibrary, so the first
 * wrapper call triggers the load and later calls reuse the cached flag. When loading fails, the
 * wrapper returns without reaching native code.
 */
package com.zalsalin.jdvda.helper;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * 原生代码加载器
 */
public final class NativeLoader {

    private static final String LIBRARY_NAME = "jdvda_native";
    /**
     * Set only after a successful load. It is volatile so the unlocked fast-path read in
     * loadLibrary sees a write made by another thread.
     */
    private static volatile boolean sLoaded = false;

    private NativeLoader() {
    }

    /**
     * 加载 .so 库
     *
     * @return 是否加载成功
     */
    public static boolean loadLibrary() {
        if (sLoaded) {
            return true;
        }
        // The second check inside the lock stops two threads that both read false from loading
        // twice.
        synchronized (NativeLoader.class) {
            if (sLoaded) {
                return true;
            }
            try {
                // The runtime maps this name to libjdvda_native.so and binds the native
                // declarations below to its symbols.
                System.loadLibrary(LIBRARY_NAME);
                sLoaded = true;
                return true;
            } catch (Throwable e) {
                Log.e("NativeLoader", "loadLibrary: " + e.getMessage());
                return false;
            }
        }
    }

    /**
     * 加载 Splash 广告（方式1）
     */
    public static void loadSplash1(Activity activity, FrameLayout container, Object drawable, String adId) {
        // Returning early avoids the UnsatisfiedLinkError that a native method throws when its
        // library is not loaded.
        if (!loadLibrary()) return;
        nativeLoadSplash1(activity, container, drawable, adId);
    }

    /**
     * 加载 Splash 广告（方式2）
     */
    public static void loadSplash2(Activity activity, FrameLayout container, Object drawable, String adId) {
        if (!loadLibrary()) return;
        nativeLoadSplash2(activity, container, drawable, adId);
    }

    /**
     * 显示 Splash（方式1）
     */
    public static void showSplash1(FrameLayout container) {
        if (!loadLibrary()) return;
        nativeShowSplash1(container);
    }

    /**
     * 显示 Splash（方式2）
     */
    public static void showSplash2(FrameLayout container) {
        if (!loadLibrary()) return;
        nativeShowSplash2(container);
    }

    /**
     * 显示插屏广告
     */
    public static void showInterstitial(Activity activity, String adId, Object callback) {
        // On load failure the callback is never handed to native code, so the caller hears nothing
        // back.
        if (!loadLibrary()) return;
        nativeShowInterstitial(activity, adId, callback);
    }

    /**
     * 显示原生广告
     */
    public static void showNativeAd(Activity activity, String adId, FrameLayout container) {
        if (!loadLibrary()) return;
        nativeShowNativeAd(activity, adId, container);
    }

    /**
     * 显示激励视频
     */
    public static void showRewardVideo(Activity activity, String adId, Object callback) {
        if (!loadLibrary()) return;
        nativeShowRewardVideo(activity, adId, callback);
    }

    // ==================== Native 方法声明 ====================

    private static native void nativeLoadSplash1(Activity activity, FrameLayout container, Object drawable, String adId);

    private static native void nativeLoadSplash2(Activity activity, FrameLayout container, Object drawable, String adId);

    private static native void nativeShowSplash1(FrameLayout container);

    private static native void nativeShowSplash2(FrameLayout container);

    private static native void nativeShowInterstitial(Activity activity, String adId, Object callback);

    private static native void nativeShowNativeAd(Activity activity, String adId, FrameLayout container);

    private static native void nativeShowRewardVideo(Activity activity, String adId, Object callback);
}
