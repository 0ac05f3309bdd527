/*
 * Reports the type Retrofit converts bodies to and wraps each raw Call in a new ServiceCall, whose
 * spec and controller ApiInvocationHandler fills in afterwards.
 */
package net.torbeto;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/** Adapts a {@link Call} into a {@link ServiceCall}. */
class ResponseAdapter implements CallAdapter<Object, CallHolder> {

    final CallAdapterFactory factory;
    final Type responseType;

    ResponseAdapter(CallAdapterFactory factory, Type responseType) {
        this.factory = factory;
        this.responseType = responseType;
    }

    @Override public Type responseType() {
        return responseType;
    }

    @Override public CallHolder adapt(Call call) {
        return new ServiceCall<>(call);
    }
}
