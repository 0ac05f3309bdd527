package net.torbeto;

import java.lang.reflect.Proxy;

import retrofit2.Retrofit;

/**
 * 支持失败重试机制的服务接口类
 *
 * <p>要支持失败重试，服务接口方法必须返回本类的实例；若返回其他类型，则不支持失败重试
 *
 * @param <ParamT> 请求参数类型泛型
 * @param <DataT> 响应数据类型泛型
 */
public class ServiceCall<ParamT, DataT> extends CallHolder {

    private int responseRetries;
    private int networkRetries;
    private RetryController.BackoffPolicy responseBackoff;
    private RetryController.BackoffPolicy networkBackoff;
    RequestSpec spec;
    RetryController controller;

    /**
     * call is the first request; retries are created through spec.
     */
    protected ServiceCall(retrofit2.Call call) {
        super(call);
    }

    /**
     * The type of the delegate to be used when make the actual requests.
     *
     * @see RetryController
     */
    abstract static class RequestSpec<ParamT, DataT> {

        /** Creates and return a new call with parameter when used to constructs new requests. */
        public abstract retrofit2.Call<DataT> createCall();

        private ParamT body = null;

        public RequestSpec<ParamT, DataT>  setBody(ParamT body){
            this.body = body;
            return this;
        }

        public ParamT getBody(){
            return body;
        }
    }

    /**
     * <p>失败重试属性：
     * 重试次数 & 重试策略
     *
     * @param maxRetries 最大重试次数
     * @param backoff 重试策略
     */
    public ServiceCall<ParamT, DataT> setResponseRetry(
            int maxRetries, RetryController.BackoffPolicy backoff) {
        // Read only when enqueue is called, so changes after that do not affect a running call.
        this.responseRetries = maxRetries;
        this.responseBackoff = backoff;
        return this;
    }


    @SuppressWarnings("unchecked")
    public static <T> T create(
            final Class<T> service, final Retrofit retrofit, final Class<? extends RetryController> clazz) {
        Object target = retrofit.create(service);
        return (T)Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { service },
                new ApiInvocationHandler(target, clazz));
    }

    /**
     * 网络错误 重试属性：重试次数 & 延迟策略
     *
     * @param maxRetries 重试次数
     * @param startBackoff 延迟策略
     */
    public ServiceCall<ParamT, DataT> setNetworkRetry(int maxRetries, RetryController.BackoffPolicy startBackoff) {
        this.networkRetries = maxRetries ;
        this.networkBackoff = startBackoff;
        return this;
    }

    public void enqueue(final ResultCallback<ParamT, DataT> callback) {
        try {
            // spec and controller are set only by the proxy from create(); instances obtained any
            // other way fail here through onFailure.
            if (spec==null){
                throw new Throwable("callFactory is null");
            }
            if (controller==null){
                throw new Throwable("delegateCallback is null");
            }

            controller.setRequestSpec(spec);
            controller.setCallback(callback);
            // New RetryStates on every enqueue, so counts restart at zero; a null backoff means
            // retrying without delay.
            controller.setResponseRetry(new RetryController.RetryState( responseRetries,responseBackoff));
            controller.setNetworkRetry(new RetryController.RetryState( networkRetries,networkBackoff));
            getCall().enqueue(controller);//处理正常的网络请求
        } catch (Throwable e) {
            // Setup errors are reported synchronously on the calling thread, not through the
            // main-thread Handler.
            callback.onFailure(getCall(),e);
        }
    }
}
