/*
 * A Callable that passes a stored source object and a name to one of five static Lottie methods
 * chosen by kind. The source is held untyped in target and cast only inside call, to a view,
 * JsonReader, JSONObject, String or InputStream depending on kind.
 */
package app.util;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.InputStream;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class LottieLoadCallable implements Callable {
    public final int kind;
    public final Object target;
    public final String name;

    public LottieLoadCallable(Object obj, String str, int kind) {
        this.kind = kind;
        this.target = obj;
        this.name = str;
    }

    /**
     * Fixes kind 3; the first argument becomes name and the second target, so new
     * LottieLoadCallable("a", "b") calls the kind 3 method with "a" then "b".
     */
    public LottieLoadCallable(String str, String str2) {
        this.kind = 3;
        this.name = str;
        this.target = str2;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        String str = this.name;
        Object obj = this.target;
        switch (kind) {
            case 0:
                return LottieAnimationView.l2SlISOZZO5((LottieAnimationView) obj, str);
            case 1:
                return LottieCompositionFactory.z5bl8BS5z((JsonReader) obj, str);
            case 2:
                return LottieCompositionFactory.bozO05lBBsbZ((JSONObject) obj, str);
            case 3:
                return LottieCompositionFactory.bB8111S1IB5(str, (String) obj);
            default:
                return LottieCompositionFactory.ISsSb5lOo8((InputStream) obj, str);
        }
    }
}
