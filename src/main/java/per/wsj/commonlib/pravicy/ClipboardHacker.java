/*
 * Intercepts this app's clipboard calls to find which code touches the clipboard. hook replaces
 * the private service field of the ClipboardManager with a dynamic proxy of the IClipboard
 * interface. Every call through it goes to insertLogic, which logs the method name. For reads,
 * listener registration and presence checks, insertLogic also logs the current call stack. The
 * call is then forwarded to the real service. Any exception thrown while setting up the hook is
 * only logged.
 */
package per.wsj.commonlib.pravicy;

import android.content.ClipboardManager;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import per.wsj.commonlib.utils.LogUtil;

public class ClipboardHacker {

    private static String getTargetStackTrace() {
        StringBuffer stringBuffer = new StringBuffer();
        String split = "+++++++++++++++++++++++++start++++++++++++++++++++++++++\n";
        stringBuffer.append(split);
        StackTraceElement[] stackArray = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : stackArray) {
            String eachStackInfo = element.toString();
            // Frames from android.view.ViewGroup are left out of the dump.
            if (!eachStackInfo.startsWith("android.view.ViewGroup")) {
                stringBuffer.append(element.toString()).append("\n");
            }
        }
        return stringBuffer.append("--------------------------end-------------------------\n").toString();
    }

    // Replaces the ClipboardManager's service with a proxy that logs every clipboard call
    public static void hook(Context context) {
        try {
            Class<?>[] classes = new Class[]{Class.forName("android.content.IClipboard")};
            Field mService = ClipboardManager.class.getDeclaredField("mService");
            mService.setAccessible(true);
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            // The original service is captured before the swap so the proxy can forward to it;
            // calling hook twice would wrap the first proxy, and each call would be logged twice.
            final Object sService = mService.get(clipboardManager);
            final Object proxy = Proxy.newProxyInstance(Thread.class.getClassLoader(), classes, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    insertLogic(method);
                    try {
                        return method.invoke(sService, args);
                    } catch (InvocationTargetException e) {
                        // Unwrapping the reflection wrapper rethrows the service's own exception,
                        // for example a RemoteException, to the ClipboardManager caller.
                        throw e.getCause();
                    }
                }
            });

            // Only this ClipboardManager instance is patched, and the field is set last, so an
            // earlier failure leaves it unchanged.
            mService.set(clipboardManager, proxy);
        } catch (Exception e) {
            // 捕获异常
            e.printStackTrace();
            LogUtil.e("exp: " + e);
        }
    }

    static void insertLogic(Method method){
        LogUtil.e("method: " + method.getName());
        if (method.getName().equals("getPrimaryClip")) {
            LogUtil.e("get: " + getTargetStackTrace());
        }else if (method.getName().equals("addPrimaryClipChangedListener")) {
            LogUtil.e("set: " + getTargetStackTrace());
        }else if (method.getName().equals("hasPrimaryClip")) {
            LogUtil.e("has: " + getTargetStackTrace());
        }
    }
}
