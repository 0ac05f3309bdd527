/*
 * Checks awaitResponse on a goods-detail call to the test backend. A known id comes back as a
 * successful Resp with its payload. An invalid id comes back as a failed Resp carrying the
 * server's code and message.
 */
package com.welsatra.card.vip.coroutine.api

import android.os.Looper
import com.welsatra.card.vip.Backend
import com.welsatra.card.vip.net.ApiClient
import com.welsatra.card.vip.net.api.MainApi
import com.welsatra.card.vip.net.bean.MultiPlatformGoodsReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J98: awaitResponse turns a service call into a Resp, success and business error alike. */
@RunWith(RobolectricTestRunner::class)
class AwaitResponseTest {

    /**
     * Runs the suspending block on the IO dispatcher while this thread idles the main looper every
     * 5 ms. Anything the call posts to the main looper still runs while the test waits for the job
     * to complete.
     */
    private fun <T> await(block: suspend () -> T): T = runBlocking {
        val job = async(Dispatchers.IO) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        job.await()
    }

    @Test
    fun goodsDetailArrivesAsPayloadAndInvalidGoodsAsCode() {
        Backend.get()
        val api = ApiClient.getInstance().createService(MainApi::class.java)

        val found = await { api.getGoodsDetail(MultiPlatformGoodsReq("900001", "")).awaitResponse() }
        assertTrue(found.isSuccess)
        assertEquals("纯棉短袖T恤男夏季", found.payload!!.goodsName)

        // The backend answers this id with code 50001, and awaitResponse returns that as a failed
        // Resp instead of throwing.
        val invalid = await { api.getGoodsDetail(MultiPlatformGoodsReq("404", "")).awaitResponse() }
        assertFalse(invalid.isSuccess)
        assertEquals(50001, invalid.code)
        assertEquals("商品已失效", invalid.msg)
    }
}
