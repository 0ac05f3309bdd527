package com.welsatra.card.vip.net;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.net.bean.RespBean;

import net.torbeto.ApiException;
import net.torbeto.RetryController;

import retrofit2.Response;

public class ApiErrorHandler<ParamT, DataT> extends RetryController<ParamT, DataT> {


    /**
     * A 401 opens the expired-login screen and throws an ApiException. Otherwise, a RespBean
     * body with a nonzero code becomes an ApiException, with a default message when msg is null.
     */
    @Override
    protected <E> void checkResponse(Response<E> response) throws Exception {

        // 401: the login is no longer valid
        if(response.code() == 401){
            LoginActivity.startExpired(BcBuyApplication.getAppContext(), true);
            // Throwing here skips both the base check and the body-code check.
            throw new ApiException(response.code(), "Response not success");
        }
        super.checkResponse(response);
        E body = response.body();
        if (body instanceof RespBean) {
            RespBean respBean = (RespBean) body;
            if(respBean.getCode() != 0) {
                throw new ApiException(respBean.getCode(), respBean.getMsg() != null ? respBean.getMsg() : "Response not success");
            }
        }
    }
}
