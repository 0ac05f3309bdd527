package net.torbeto;

import retrofit2.Call;

/**
 *
 * Wraps a {@link Call}.
 *
 * @param <DataT> the response data type.
 */
public class CallHolder<DataT> {

    private Call<DataT> call;

    protected CallHolder(Call<DataT> call) {
        this.call = call;
    }

    /**
     * The call Retrofit created for the first request; retries build new calls through the request
     * spec.
     */
    protected Call<DataT> getCall() {
        return this.call;
    }

}
