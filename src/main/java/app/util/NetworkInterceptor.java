/*
 * An OkHttp interceptor shared by three networking modules: kind picks which of three
 * RetrofitFactory classes handles the chain, and target holds that factory's instance, typed as
 * Object so one class can serve all three.
 */
package app.util;

import com.alsabex.mate.network.RetrofitFactory;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class NetworkInterceptor implements Interceptor {
    public final int kind;
    public final Object target;

    public NetworkInterceptor(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        int kind = this.kind;
        Object obj = this.target;
        // Target must be an instance of the class the kind names, or the cast fails.
        switch (kind) {
            case 0:
                return RetrofitFactory.interceptRequest((RetrofitFactory) obj, chain);
            case 1:
                return com.zalsalin.customer.network.RetrofitFactory.interceptRequest((com.zalsalin.customer.network.RetrofitFactory) obj, chain);
            default:
                return com.zalsalin.jdvda.network.RetrofitFactory.interceptRequest((com.zalsalin.jdvda.network.RetrofitFactory) obj, chain);
        }
    }
}
