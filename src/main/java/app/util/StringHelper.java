package app.util;

import com.zalsalin.jdvda.utils.AarInfoModel;

/**
 * The members that the ad helpers and DateUtils call as StringHelper.x (StringHelper.kt holds
 * top-level functions and stays out of the build). The String argument of readShtag/checkShtag is
 * not used: both read the stored shtag, as readShtag in StringHelper.kt does.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static boolean readShtag(String name) {
        return AarInfoModel.getShtag();
    }

    public static boolean checkShtag(String name) {
        return AarInfoModel.getShtag();
    }

    /** Appends text and ch to the builder and returns its whole contents. */
    public static String append(StringBuilder builder, String text, char ch) {
        return builder.append(text).append(ch).toString();
    }

    public static String concat2(String a, String b) {
        return a + b;
    }
}
