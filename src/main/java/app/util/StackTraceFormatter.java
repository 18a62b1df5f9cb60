package app.util;

import android.util.Log;

/** Logs where it is called from, one line per stack frame. */
public final class StackTraceFormatter {
    private static final String TAG = "StackTrace";

    private StackTraceFormatter() {
    }

    public static String formatElement(StackTraceElement element, String prefix) {
        return prefix + element.getClassName() + "." + element.getMethodName()
                + "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
    }

    /** Logs the caller's stack, leaving out this method's own frames. */
    public static void logStack() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        StringBuilder sb = new StringBuilder("stack:");
        for (int i = 1; i < stack.length; i++) {
            sb.append('\n').append(formatElement(stack[i], "\tat "));
        }
        Log.d(TAG, sb.toString());
    }
}
