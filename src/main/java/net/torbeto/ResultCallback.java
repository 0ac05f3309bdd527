package net.torbeto;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Communicates responses and failures from HTTP requests.
 *
 * @param <ParamT> 请求参数类型泛型
 * @param <DataT> 响应数据类型泛型
 */
public interface ResultCallback<ParamT, DataT> {
    /**
     * Invoked for a received HTTP response.
     */
    void onResponse(RetryableCall<ParamT, DataT> call, Response<DataT> response);

    /**
     * Invoked when a network exception occurred communicating to the server.
     *
     * <p>This may be due to request or response proccessing error
     */
    void onFailure(Call<DataT> call, Throwable t);
}
