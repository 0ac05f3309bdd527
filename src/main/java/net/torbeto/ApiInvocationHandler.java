/*
 * Intercepts each call on the proxied service interface and returns a ServiceCall ready for
 * retries. It finds the first Body parameter and calls the same-named method on the
 * Retrofit-created target. It then attaches a ReflectiveRequestSpec that can rebuild the request
 * and a fresh RetryController made from implClass.
 */
package net.torbeto;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import retrofit2.http.Body;

final class ApiInvocationHandler implements InvocationHandler {

    final Object target;
    final Class implClass;

    ApiInvocationHandler(Object target, Class implClass) {
        this.target = target;
        this.implClass = implClass;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable {
        int p = -1;
        boolean findAnnotation = false;
        // The scan stops at the first parameter carrying Body; p stays -1 when no parameter has
        // it, and then no body is recorded.
        for(int i = 0;i < method.getParameterAnnotations().length;++i){
            Annotation[] annotations = method.getParameterAnnotations()[i];

            for (Annotation annotation: annotations){
                if (annotation instanceof Body){
                    p = i;
                    findAnnotation = true;
                }
            }
            if (findAnnotation){
                break;
            }
        }
        ServiceCall.RequestSpec spec = new ReflectiveRequestSpec(this,args,p,method);
        if (p != -1){
            spec.setBody(args[p]);
        }
        // The cast holds only when CallAdapterFactory adapted this method's return type into a
        // ServiceCall.
        ServiceCall call = (ServiceCall) target.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(target, args);
        call.spec = spec;
        // A new controller is made for each invocation, so calls never share retry counters or
        // callbacks.
        call.controller = (RetryController) implClass.newInstance();
        return call;
    }
}
