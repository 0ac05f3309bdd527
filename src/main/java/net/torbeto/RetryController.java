package net.torbeto;

import android.os.Handler;
import android.os.Looper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import com.ralradex.base.common.log.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>Implements any custom retry configuration such as response retry.
 *
 * @param <ParamT> 请求参数类型泛型
 * @param <DataT> 响应数据类型泛型
 */
public class RetryController<ParamT, DataT> implements Callback<DataT> {

    ResultCallback<ParamT, DataT> callback;
    ServiceCall.RequestSpec<ParamT, DataT> spec;
    private RetryState responseRetry;
    RetryState networkRetry;
    /**
     * Results are posted through this handler, so ResultCallback always runs on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean isRetrying=false;

    protected RetryController() {
    }

    /**
     * Supplies the delay, in milliseconds, before a retry attempt.
     */
    public interface BackoffPolicy {
        long computeDelay(int attempt);
    }

    /**
     * Counts attempts against maxRetries. With maxRetries 2, the third error fails, so at most
     * three requests are made. A null backoff keeps ZeroBackoff.
     */
    static class RetryState {
        int attempts = 0;
        int maxRetries = 0;
        BackoffPolicy backoff = new ZeroBackoff(this);
        public RetryState(int maxRetries,BackoffPolicy backoff) {
            this.maxRetries =  maxRetries;

            if (null!=backoff){
                this.backoff = backoff;
            }
        }
    }

    public void setCallback(ResultCallback<ParamT, DataT> callback) {
        this.callback = callback;
    }

    public void setResponseRetry( RetryState responseRetry){
        this.responseRetry = responseRetry;
    }

    public void setRequestSpec(ServiceCall.RequestSpec<ParamT, DataT> spec) {
        this.spec = spec;
    }

    public void dispatchFailure(final Call call, final Throwable e) {
        mainHandler.post(new ErrorDispatcher(this, call, e));
    }

    public void setNetworkRetry(RetryState networkRetry) {
        this.networkRetry = networkRetry;
    }

    /** Posts a checked response to the callback on the main thread. */
    public void dispatchSuccess(Call call, Response<DataT> response) {
        mainHandler.post(new ResponseDispatcher(this, call, response));
    }

    /**
     * Invoked for a received HTTP response.
     */
    @Override public void onResponse(final Call<DataT> call, final Response<DataT> response) {
        // Any reply ends the pending retry, so the next error may schedule another one.
        isRetrying = false;
        try {
            // A non-2xx status or an empty body is treated like a network error and goes through
            // the network retry path.
            checkResponse(response);
        } catch (Throwable e) {
            Logger.error("BFR_NET","checkResponse error,url: " + call.request().url(),new Throwable(e));
            retryOnError(call, e);
            return;
        }
        dispatchSuccess(call, response);
    }

    /**
     * Invoked when a network exception occurred communicating to the server.
     *
     * <p>This may be due to request or response proccessing error
     */
    @Override public void onFailure(Call<DataT> call, Throwable t) {
        isRetrying = false;
        Logger.error("BFR_NET","network error ,url: "+call.request().url(),t);

        // Only these two exception types are mapped to ApiException codes; other throwables reach
        // the callback as they are.
        Throwable throwable = t;
        if(t instanceof UnknownHostException){
            throwable = new ApiException(1000,"网络异常,请检查您的网络设置",t);
        }else if(t instanceof SocketTimeoutException){
            throwable = new ApiException(1001,"连接超时，请检查您的网络设置");
        }

        retryOnError(call, throwable);
    }

    private void retryOnError(final Call call, Throwable t) {
        // Only one retry is scheduled until the reply to it arrives.
        if (isRetrying){
            return;
        }
        isRetrying = true;
        // 是否需要重试
        networkRetry.attempts++;
        // attempts is incremented before the check, so maxRetries 0 fails on the first error. An
        // expired login (401) is not retried.
        if (networkRetry.attempts > networkRetry.maxRetries
                || t instanceof ApiException && ((ApiException) t).code() == 401) {
            // 不需重试
            dispatchFailure(call, t);
            return;
        }
        // 需要重试
        Handler handler = new Handler(Looper.getMainLooper());
        RetryNotifier notifier = new RetryNotifier(this, call);
        handler.postDelayed(notifier, networkRetry.backoff.computeDelay(networkRetry.attempts));
    }

    public ParamT getParam(){
        return spec.getBody();
    }

    /**
     * Throws if the response is not successful or has no body.
     * @param <E> The type of the response body.
     */
    protected <E> void checkResponse(Response<E> response) throws Exception {
        if (!response.isSuccessful()) {
            throw new ApiException(response.code(),response.message());
        }

        if (null == response.body()){
            throw new ApiException(response.code(),"Response empty");
        }

    }

    public void retryResponse(RetryableCall<ParamT, DataT> retryCall){
        if (isRetrying){
            return;
        }
        isRetrying = true;
        // Each response retry gets a fresh network-retry budget.
        networkRetry.attempts = 0;
        responseRetry.attempts++;
        if (responseRetry.attempts > responseRetry.maxRetries) {
            // 不需重试
            dispatchFailure(retryCall.getDelegate(),new Throwable("over max retry times"));
            return;
        }
        // 需要重试
        Handler handler = new Handler(Looper.getMainLooper());
        RetryTask task = new RetryTask(this, retryCall);
        handler.postDelayed(task, responseRetry.backoff.computeDelay(responseRetry.attempts));
    }
}
