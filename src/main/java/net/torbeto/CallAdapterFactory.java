/*
 * Makes Retrofit wrap each Call in a ServiceCall, but only for methods whose raw return type is
 * ServiceCall. The response type comes from the second type argument and is handed to a
 * ResponseAdapter.
 */
package net.torbeto;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class CallAdapterFactory extends CallAdapter.Factory {
    /**
     * Returns the upper bound of the type argument at index 1 of {@code returnType}.
     */
    private static Type unwrapCallType(Type returnType) {
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // Index 1 is DataT in ServiceCall<ParamT, DataT>; for ServiceCall<User, ? extends Result>
        // the response type is Result.
        return CallAdapter.Factory.getParameterUpperBound(1, (ParameterizedType) returnType);
    }

    @Override
    public CallAdapter<?, CallHolder> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (CallAdapter.Factory.getRawType(returnType) != ServiceCall.class) {
            // Returning null lets Retrofit try its next factory.
            return null;
        }
        Type callType = unwrapCallType(returnType);
        return new ResponseAdapter(this, callType);
    }
}
