/*
 * Rebuilds a request for a retry by calling the target's method again with the saved arguments.
 * The argument at bodyIndex is replaced with the spec's current body, which RetryTask may have
 * changed.
 */
package net.torbeto;

import java.lang.reflect.Method;

import com.ralradex.base.common.log.Logger;

import retrofit2.Call;

class ReflectiveRequestSpec extends ServiceCall.RequestSpec {
    final ApiInvocationHandler apiInvocationHandler;
    final Object[] args;
    final int bodyIndex;
    final Method method;

    ReflectiveRequestSpec(ApiInvocationHandler apiInvocationHandler, Object[] args, int bodyIndex, Method method) {
        this.apiInvocationHandler = apiInvocationHandler;
        this.args = args;
        this.bodyIndex = bodyIndex;
        this.method = method;
    }

    @Override
    public Call createCall() {
        Object[] newargs = args;
        if (args != null && bodyIndex != -1) {
            // Cloning leaves the saved args holding the original body; only the slot at bodyIndex
            // is overwritten.
            newargs = args.clone();
            for (int i = 0; i < args.length; i++) {
                if (i == bodyIndex) {
                    newargs[i] = getBody();
                }
            }
        }
        try {
            Method method_impl = apiInvocationHandler.target.getClass().getMethod(method.getName(),method.getParameterTypes());
            // Calling the target again yields a new CallHolder with a fresh Call, since a Retrofit
            // Call can be executed only once.
            CallHolder holder = (CallHolder)method_impl.invoke(apiInvocationHandler.target,newargs);
            return holder.getCall();

        } catch (Exception e) {
            // Any reflection or cast failure is logged and null is returned.
            Logger.error("NewCall", "callFactory build error",e);
            return null;
        }
    }
}
