package com.dorlano.huantubiao;

import app.util.AppConstants;

/**
 * Process-wide flags of the app. Callers read and write them as fields, and some through the
 * static methods below; nothing here is persisted (persisted values live in DjAccount).
 */
public final class AppConfig {

    public static final String USER_AGREEMENT_URL = AppConstants.USER_AGREEMENT_URL;
    public static final String PRIVACY_POLICY_URL = AppConstants.PRIVACY_POLICY_URL;
    public static String userAgreementUrl = USER_AGREEMENT_URL;
    public static String privacyPolicyUrl = PRIVACY_POLICY_URL;

    /** One-shot skip of the next theme emission (see APP.onCreate). */
    public static boolean isVibrateEnabled = false;
    public static boolean isNotificationsEnabled = false;
    public static String baiduAppId = "";
    public static boolean isPermissionsGranted = false;
    /** True while a customer-service screen has stopped: APP then stops counting foreground entries. */
    public static boolean isAdsLoaded = false;
    /** Ads and extras are on (the server's "original" flag); read as a field and via isPushEnabled(). */
    public static boolean isPushEnabled = false;
    /** The server's "original" flag as StartConfigObserver last set it. */
    public static boolean pushEnabled = false;
    /** True while the app is in the foreground (APP's activity counting). */
    public static boolean firstLaunch = false;
    /** True when the splash was started as a hot start. */
    public static boolean adsEnabled = false;
    public static boolean isSplashShown = false;
    public static boolean isAutoRefresh = false;
    /** True while the first-run privacy dialog is pending. */
    public static boolean isTestMode = false;
    /** Risk info from the risk SDK. */
    public static String channelName = "";
    public static String appName = "";
    /** Channel the server returned ("0" = none). */
    public static String versionName = "";
    /** The device's public IP. */
    public static String serverIp = "";
    public static String savedUserId = "";
    /** 0 turns the hidden whitelist entry on the Me tab off. */
    public static int hiddenEntryMode = 1;
    public static boolean logEnabled = false;
    public static boolean debugEnabled = false;
    /** Custom lock-screen ad switch. */
    public static boolean bannerEnabled = false;
    /** Server ban status is "1". */
    public static boolean vipActive = false;
    /** Server ad delay is "1". */
    public static boolean offlineMode = false;
    /** Server motivation video is "1". */
    public static boolean locationTracking = false;

    /** The device key the install report is sent with; empty until DeviceUtils sets it up. */
    public static String loginKey = "";
    public static String macAddress = "";
    /** Whether the splash has jumped to the main screen ("splashIsJumpMain"). */
    private static boolean splashJumpedToMain = false;

    private AppConfig() {
    }

    public static boolean isPushEnabled() {
        return isPushEnabled;
    }

    public static void setPushEnabled(boolean enabled) {
        isPushEnabled = enabled;
        pushEnabled = enabled;
    }

    public static void setAnalyticsEnabled(boolean jumped) {
        splashJumpedToMain = jumped;
    }

    public static boolean isAnalyticsEnabled() {
        return splashJumpedToMain;
    }

    public static void setLoggedIn(boolean jumped) {
        splashJumpedToMain = jumped;
    }

    public static void setMacAddress(String mac) {
        macAddress = mac == null ? "" : mac;
    }

    public static String getLoginKey() {
        return loginKey;
    }
}
