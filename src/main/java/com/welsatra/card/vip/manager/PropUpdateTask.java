/*
 * Runs one property update at a time. It takes utilHelper before sending, so a second task blocks
 * in run until PropUpdateCallback releases it. The request is stamped with the cached dataVer just
 * before the call.
 */
package com.welsatra.card.vip.manager;

import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.UpdatePropReq;
import com.welsatra.card.vip.net.bean.UpdatePropResp;

import net.torbeto.ResultCallback;
import net.torbeto.ServiceCall;

class PropUpdateTask implements Runnable {
    final ResultCallback callback;
    final UpdatePropReq request;
    final UserManager userManager;

    PropUpdateTask(UserManager userManager, UpdatePropReq updatePropReq, ResultCallback resultCallback) {
        this.userManager = userManager;
        this.request = updatePropReq;
        this.callback = resultCallback;
    }

    @Override
    public void run() {
        try {
            // Blocks the running thread; an interrupt abandons the update without notifying the
            // callback.
            this.userManager.utilHelper.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        // Uses the version cached in userInfo, which PropUpdateCallback refreshes from each
        // response.
        this.request.setDataVer(String.valueOf(this.userManager.userInfo.getDataVer()));
        ServiceCall<UpdatePropReq, RespBean<UpdatePropResp>> call = this.userManager.remotePropertyService.updateProperty(this.request);
        call.setResponseRetry(2, null);
        call.enqueue(new PropUpdateCallback(this));
    }
}
