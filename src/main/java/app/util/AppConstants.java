/*
 * Holds fixed build and identity values: a version code and name, a channel number, an application
 * ID, a build type, links to the privacy policy and user agreement pages, and a debug switch that
 * is set to off.
 */
package app.util;

public final class AppConstants {

    public static final int VERSION_CODE = 100;
    public static final String VERSION_NAME = "1.0.0.1a-H";

    public static final int CHANNEL = 1;
    public static final String APPLICATION_ID = "com.dorlano.huantubiao";
    public static final String BUILD_TYPE = "release";
    public static final String PRIVACY_POLICY_URL = "https://app.vendor.example/protocol/mould/privacy/dc64974c-671a-4b96-90d8-e8ce1c900ccc.html"; // 隐私政策
    public static final String USER_AGREEMENT_URL = "https://app.vendor.example/protocol/mould/agreement/57548445-d6d6-49a9-a988-c1942f8d82a3.html";   // 用户协议
    public static final boolean IS_DEBUG = false; // false 关闭调试
}
