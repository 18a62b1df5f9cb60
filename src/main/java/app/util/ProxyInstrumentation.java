/*
 * Wraps a base Instrumentation and drops activity starts aimed at quick-app platforms. All other
 * starts are forwarded to the base through reflection on its hidden execStartActivity and
 * execStartActivities overloads. isAppIntent decides by matching the intent's scheme, package,
 * component and data host against fixed sets. For browser-like schemes it also scans the data
 * string, the intent URI, the fallback URL extra and every string extra with containsAppUrl.
 * Failures from lookup or from the forwarded call are unwrapped by rethrow and thrown to the
 * caller.
 */
package app.util;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class ProxyInstrumentation extends Instrumentation {
    /**
     * Every allowed start is forwarded to this instance; it is the receiver of each reflective
     * invoke.
     */
    private final Instrumentation base;
    private static final String proxyTag = "InstrumentationProxy";
    private static final boolean DEBUG_ENABLED = false;

    /**
     * Lookups are cached on first use. volatile makes a lookup done on one thread visible to
     * others, and a race between threads only repeats the lookup.
     */
    private static volatile Method execStartActivitiesMethod;
    private static volatile Method execStartActivityMethod;

    private static final Set<String> APP_SCHEMES = new HashSet<>(
            Arrays.asList("hap", "hwfastapp", "hwquickapp", "hnquickapp", "honor", "mihapp", "quickapp", "oppofastapp", "oaps", "coloros", "vivofastapp", "vivoquickapp", "mzfastapp", "lenovofastapp")
    );

    /**
     * These packages are checked against the intent's package and its component. They are also
     * matched as plain substrings of scanned text.
     */
    private static final Set<String> APP_PACKAGES = new HashSet<>(
            Arrays.asList("com.huawei.fastapp", "com.huawei.fastapp.dev", "com.hihonor.fastapp", "com.hihonor.quickapp", "com.miui.hybrid", "com.miui.hybrid.accessory", "com.heytap.quickgame", "com.coloros.directui", "com.vivo.hybrid", "com.meizu.flyme.directservice")
    );

    /**
     * isAppHost matches these hosts, but only for http, https and intent data URIs.
     */
    private static final Set<String> APP_HOSTS = new HashSet<>(
            Arrays.asList("hapjs.org", "quickapp.cn", "fastapp.huawei.com")
    );

    /**
     * Intents with these schemes get the deeper text scan. A match on one of these schemes alone
     * never blocks a start.
     */
    private static final Set<String> BROWSER_SCHEMES = new HashSet<>(
            Arrays.asList("hiapp", "higame", "intent", "http", "https", "appmarket", "market")
    );

    /**
     * The number of passes in containsAppUrl: the raw text plus up to two decoded forms.
     */
    private static final int MAX_DECODE_DEPTH = 3;

    private static boolean isAppHost(final String str) {
        for (String str2 : APP_HOSTS) {
            // Matches the host itself or any subdomain of it. "m.quickapp.cn" matches through
            // ".quickapp.cn", but "notquickapp.cn" does not, because the dot is required. The
            // caller passes only non-null hosts.
            if (str.equals(str2) || str.endsWith("." + str2)) {
                return true;
            }
        }
        return false;
    }

    public ProxyInstrumentation(Instrumentation base) {
        this.base = base;
    }

    public static boolean isAppLaunchIntent(Context context, Intent intent) {
        // The context is not used; the result is the same as isAppIntent(intent).
        return isAppIntent(intent);
    }

    private static android.os.Bundle getExtrasSafely(Intent intent) {
        // Reading extras unparcels them, and that can throw. Any such failure is treated as having
        // no extras.
        try {
            return intent.getExtras();
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static boolean isAppIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing, and so the matching, the same whatever the device
        // locale is.
        String scheme = toLowerCaseOrNull(intent.getScheme());
        if (scheme != null && APP_SCHEMES.contains(scheme)) {
            return true;
        }
        String packageName = intent.getPackage();
        if (packageName != null && APP_PACKAGES.contains(packageName)) {
            return true;
        }
        ComponentName component = intent.getComponent();
        if (component != null && APP_PACKAGES.contains(component.getPackageName())) {
            return true;
        }
        Uri data = intent.getData();
        String host = data == null ? null : toLowerCaseOrNull(data.getHost());
        if (scheme != null && host != null && (scheme.equals("http") || scheme.equals("https") || scheme.equals("intent")) && isAppHost(host)) {
            return true;
        }
        if (scheme != null && BROWSER_SCHEMES.contains(scheme)) {
            if (containsAppUrl(intent.getDataString())) {
                return true;
            }
            try {
                // toUri can throw. A failure is ignored and the scan moves on to the fallback URL.
                String uri = intent.toUri(Intent.URI_INTENT_SCHEME);
                if (containsAppUrl(uri)) {
                    return true;
                }
            } catch (Throwable t) {
            }
            if (containsAppUrl(intent.getStringExtra("browser_fallback_url"))) {
                return true;
            }
            android.os.Bundle extras = getExtrasSafely(intent);
            if (extras != null) {
                // Every string extra is scanned, whatever its key. Values that cannot be read, or
                // are not strings, are skipped.
                for (String key : extras.keySet()) {
                    Object value = null;
                    try {
                        value = extras.get(key);
                    } catch (Throwable ignored) {
                    }
                    if (value instanceof String && containsAppUrl((String) value)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static String toLowerCaseOrNull(String value) {
        return value == null ? null : value.toLowerCase(Locale.ROOT);
    }

    /**
     * Unwraps InvocationTargetException to the exception the invoked method actually threw. An
     * Error is thrown right here. A RuntimeException is returned as it is, and a checked exception
     * is wrapped, so callers write "throw rethrow(t)".
     */
    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof InvocationTargetException && t.getCause() != null) {
            t = t.getCause();
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    private static boolean containsAppUrl(String str) {
        // Null or empty text never counts as a match.
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // Checks the text and up to two further URL-decoded forms of it
        String currentDecoded = str;
        // For example, "hap%253A%252F%252F" does not match on the first pass. Decoding gives
        // "hap%3A%2F%2F", whose lowercase form contains "hap%3a%2f%2f", so the second pass
        // matches. The loop ends early once decoding changes nothing or throws.
        for (int i = 0; i < MAX_DECODE_DEPTH; i++) {
            String lowerCase = currentDecoded.toLowerCase(Locale.ROOT);

            for (String scheme : APP_SCHEMES) {
                if (lowerCase.contains(scheme + "://") || lowerCase.contains(scheme + "%3a%2f%2f")) {
                    return true;
                }
            }

            for (String pkg : APP_PACKAGES) {
                if (lowerCase.contains(pkg)) {
                    return true;
                }
            }

            try {
                String decoded = URLDecoder.decode(currentDecoded, "UTF-8");
                if (!decoded.equals(currentDecoded)) {
                    currentDecoded = decoded;
                } else {
                    break;
                }
            } catch (Exception ignored) {
                break;
            }
        }
        return false;
    }

    public ActivityResult proxyExecStartActivityAsUser(Context who, IBinder contextThread, IBinder token, String target, Intent intent, int requestCode, Bundle options, UserHandle user) {
        // A blocked start returns null and launches nothing.
        if (isAppIntent(intent)) {
            return null;
        }

        try {
            // The parameter list must match the hidden overload exactly. If the lookup or the call
            // fails, the failure is thrown to the caller.
            Method method = Instrumentation.class.getDeclaredMethod("execStartActivity",
                    Context.class, IBinder.class, IBinder.class, String.class,
                    Intent.class, int.class, Bundle.class, UserHandle.class);
            method.setAccessible(true);
            // Invoked on base rather than this, so the wrapped instance runs the start with the
            // arguments unchanged.
            return (ActivityResult) method.invoke(base, who, contextThread, token, target, intent, requestCode, options, user);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void proxyExecStartActivities(Context who, IBinder contextThread, IBinder token, Activity target, Intent[] intents, Bundle options) {
        // If any one intent in the array matches, the whole batch is dropped, including intents
        // that would not match on their own.
        if (intents != null) {
            for (Intent intent : intents) {
                if (isAppIntent(intent)) {
                    return;
                }
            }
        }

        try {
            Method method = execStartActivitiesMethod;
            // Looked up once and then reused from the cache. The cast-free call discards the
            // hidden method's return value.
            if (method == null) {
                method = Instrumentation.class.getDeclaredMethod("execStartActivities",
                        Context.class, IBinder.class, IBinder.class, Activity.class,
                        Intent[].class, Bundle.class);
                method.setAccessible(true);
                execStartActivitiesMethod = method;
            }
            // Any exception thrown inside the forwarded start is passed on to the caller.
            method.invoke(base, who, contextThread, token, target, intents, options);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public ActivityResult proxyExecStartActivity(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode, Bundle options) {
        if (isAppIntent(intent)) {
            return null;
        }

        try {
            Method method = execStartActivityMethod;
            if (method == null) {
                method = Instrumentation.class.getDeclaredMethod("execStartActivity",
                        Context.class, IBinder.class, IBinder.class, Activity.class,
                        Intent.class, int.class, Bundle.class);
                method.setAccessible(true);
                execStartActivityMethod = method;
            }
            // The hidden method's result is passed back as this method's ActivityResult.
            return (ActivityResult) method.invoke(base, who, contextThread, token, target, intent, requestCode, options);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
