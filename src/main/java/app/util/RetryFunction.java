package app.util;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to an RxJava Function. Each apply call runs the stored function.
 */
public final class RetryFunction implements Function {
    public final Function1 function;

    public RetryFunction(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object th) {
        return this.function.invoke(th);
    }
}
