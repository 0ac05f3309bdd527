/*
 * Connects a result callback to a coroutine continuation. A response, or an ApiException failure,
 * resumes the coroutine with a Resp; any other failure resumes it with the thrown error.
 */
package com.welsatra.card.vip.coroutine.api

import com.welsatra.card.vip.net.bean.RespBean
import net.torbeto.ApiException
import net.torbeto.ResultCallback
import net.torbeto.RetryableCall
import retrofit2.Response
import retrofit2.Call
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CoroutineCallback<P, D> internal constructor(private val continuation: Continuation<Resp<D>>) : ResultCallback<P, RespBean<D>> {

    override fun onResponse(call: RetryableCall<P, RespBean<D>>?, response: Response<RespBean<D>>?) {
        val data = (response?.body() as RespBean<*>?)?.data
        // A missing body gives code 10000, and a missing response gives HTTP 10000, so isSuccess
        // is false.
        val cd = (response?.body() as RespBean<*>?)?.code ?: 10000
        val httpCode = response?.code() ?: 10000
        continuation.resume(Resp(data as D?, code = cd,httpCode = httpCode))
    }

    override fun onFailure(call: Call<RespBean<D>>?, t: Throwable?) {
        when (t) {
            is ApiException -> {
                // Codes of 600 or more are reported as HTTP 200 while code keeps the raw value,
                // e.g. 1001 gives httpCode 200 and code 1001.
                val httpCode = if (t.code() < 600) t.code() else 200
                continuation.resume(Resp(t = t, code = t.code(), msg = t.message, httpCode = httpCode))
            }
            else -> continuation.resumeWithException(t!!)
        }
    }

}
