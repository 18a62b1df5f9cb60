package com.zalsalin.jdvda.utils;

public final class StrUtil {
    private StrUtil() {
    }

    /** null becomes "", any other string is returned as is. */
    public static String null2Str(String str) {
        return str == null ? "" : str;
    }
}
