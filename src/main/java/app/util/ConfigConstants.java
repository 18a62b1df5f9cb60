/*
 * String constants grouped under fixed names: an empty value, three app IDs, a channel name and
 * four tokens, all compile-time constants that are inlined wherever they are read.
 */
package app.util;

public class ConfigConstants {
    public static final String emptyValue = "";
    public static final String appIdOne = "YOUR_APP_ID_1";
    public static final String appIdTwo = "YOUR_APP_ID_2";
    public static final String appIdThree = "YOUR_APP_ID_3";
    public static final String channel = "Umeng";

    public static final String tokenA = "YOUR_TOKEN_A";
    public static final String tokenB = "YOUR_TOKEN_B";
    public static final String tokenC = "YOUR_TOKEN_C";
    public static final String tokenD = "YOUR_TOKEN_D";
}
