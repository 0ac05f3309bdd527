package net.torbeto;

import retrofit2.Call;

/**
 * A call whose response can be retried with a new request parameter.
 *
 * @param <ParamT> 请求参数类型泛型
 * @param <DataT> 响应数据类型泛型
 */
public class RetryableCall<ParamT, DataT> {

    private RetryController<ParamT, DataT> controller;
    private ParamT param;
    private Call<DataT> delegate;

    /**
     * Starts with the body of the request that produced the response, so execute() without
     * setParam resends that body.
     */
    public RetryableCall(RetryController<ParamT, DataT> controller, Call<DataT> delegate) {
        this.controller = controller;
        this.param = controller.getParam();
        this.delegate = delegate;
    }

    /** 设置请求参数 */
    public RetryableCall setParam(ParamT param) {
        this.param = param;
        return this;
    }

    public Call<DataT> getDelegate() {
        return this.delegate;
    }

    /**
     * The controller counts this against the response-retry limit and ignores it while another
     * retry is pending.
     */
    public void execute() {
        controller.retryResponse(this);
    }

    public ParamT getParam(){
        return param;
    }
}
