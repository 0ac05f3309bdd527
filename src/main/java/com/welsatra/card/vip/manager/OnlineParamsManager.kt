/*
 * Fetches online parameters from the server and keeps them in memory for the rest of the app.
 * requestOnlineParams sends a request carrying an AES-encrypted, Base64-encoded user token and
 * waits for the call. It then passes the payload to applyResponse, which decrypts the returned
 * token into params, stores config, saves the splash delay and sets the ad switch. The getters
 * read only params and config, so they return their defaults until a response has been applied.
 */
package com.welsatra.card.vip.manager

import com.welsatra.ads.topon.AdFacade
import com.welsatra.card.vip.BcBuyApplication
import com.welsatra.card.vip.prefs.PreferenceUtils
import com.welsatra.card.vip.coroutine.api.awaitResponse
import com.welsatra.card.vip.common.AppConstants
import com.welsatra.card.vip.net.ApiClient
import com.welsatra.card.vip.net.api.AppConfigApi
import com.welsatra.card.vip.net.bean.OnlineParamsReqBean
import com.welsatra.card.vip.net.bean.OnlineParamsRespBean
import com.welsatra.card.vip.utils.AESUtil
import com.welsatra.card.vip.utils.Base64
import com.google.gson.Gson
import com.ralradex.base.common.log.Logger
import java.io.UnsupportedEncodingException

class OnlineParamsManager private constructor() {

    /**
     * Key/value map decrypted from the response's user token; getParamValue and the ad switch read
     * it.
     */
    private var params: Map<String, Any?>? = null
    /**
     * Plain config map from the response, read by getConfigValue, findConfig and the splash-time
     * step.
     */
    private var config: Map<String, Any?>? = null

    /**
     * Set only after a successful response; once it is true, later requests return at once.
     */
    private var loaded: Boolean = false

    companion object {
        @JvmStatic
        val instance: OnlineParamsManager
            get() = SingletonHolder.instance
    }

    object ConfigKeys {
        @JvmStatic
        val autoCpKey: String = "auto_c_p"
        @JvmStatic
        val adEnableKey: String = "ad_enable"//广告开关
    }

    private object SingletonHolder {
        val instance: OnlineParamsManager =
            OnlineParamsManager()
    }

    suspend fun requestOnlineParams() {
        if (loaded) return
        val api = ApiClient.getInstance().createService(
            AppConfigApi::class.java,
            AppConstants.SERVER_URL + "/"
        )
        val onLineParamsReq = OnlineParamsReqBean()
        fillRequest(onLineParamsReq)
        val call = api.getOnlineParams(onLineParamsReq)
        // Allows up to five network retries, with the delay growing by 1000 per retry, so retry 3
        // maps to 3000.
        call.setNetworkRetry(5) { retryCount -> (retryCount * 1000).toLong() }
        val res = call.awaitResponse()
        // A failed response still reaches applyResponse, but loaded stays false so a later call
        // tries again.
        if (res.isSuccess) {
            loaded = true
        }
        applyResponse(res.payload)
    }

    private fun decodeParams(userToken: String?) {
        if (userToken == null) {
            return
        }
        try {
            // Reverses fillRequest's encoding: Base64 decode, AES decrypt, then parse the JSON
            // text into a map.
            val decodeToken = Base64.decode(userToken.toByteArray(charset("utf-8")))
            val encodeKey = "AES_KEY_PLACEHOLDER"
            val decryptToken =
                AESUtil.decrypt(decodeToken, encodeKey.toByteArray(charset("utf-8")))
            val strParams = String(decryptToken)
            params = Gson().fromJson(strParams, HashMapTypeToken().getType())
            Logger.log("OnlineParamsManager", params.toString())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Fills version and package fields both in the plain request and inside the user token, which
     * is turned into JSON, AES/CBC encrypted and Base64 encoded into userToken.
     */
    private fun fillRequest(onLineParamsReq: OnlineParamsReqBean) {
        val userToken = OnlineParamsReqBean.UserToken().apply {
            clientVersionCode = (UpdateHelper.getAppVersionCode(BcBuyApplication.getAppContext()).toString())
            clientVersionName = (UpdateHelper.getAppVersionName(BcBuyApplication.getAppContext()))
            packageName = (BcBuyApplication.getAppContext().packageName)
            phoneNum = ("")
            platform = ("android")
            puid = (UpdateHelper.getPuid(BcBuyApplication.getAppContext()))
            uid = ("")
        }
        onLineParamsReq.apply {
            clientVersionCode = (UpdateHelper.getAppVersionCode(BcBuyApplication.getAppContext()).toString())
            clientVersionName = (UpdateHelper.getAppVersionName(BcBuyApplication.getAppContext()))
            packageName = (BcBuyApplication.getAppContext().packageName)
        }
        try {
            val userTokenEncrpt = userToken.toJson().toByteArray(charset("utf-8"))
            val encodeKey = "AES_KEY_PLACEHOLDER"
            val combinedKey = encodeKey
            val encrptToken = AESUtil.encrypt(
                userTokenEncrpt,
                combinedKey.toByteArray(charset("utf-8")),
                "AES/CBC/PKCS7Padding"
            )
            onLineParamsReq.userToken = Base64.encode(encrptToken)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    private fun applyResponse(data: OnlineParamsRespBean?) {
        // A null payload changes nothing, so earlier params and config stay in use.
        if (data != null) {
            // Must run before applyAdSwitch, which reads the newly decoded params.
            decodeParams(data.userToken)
            config = data.config
            saveSplashTime()
            applyAdSwitch()
        }
    }

    private fun saveSplashTime() {
        // Set only if config holds a Number under this key, e.g. 3 is stored as 3L; otherwise the
        // saved preference is left alone.
        val splashTime: Long? =
            findConfig<Number>("secondsToWaitForSpalsh", Number::class.java)?.toLong()
        if (splashTime != null) {
            PreferenceUtils.putLong(
                BcBuyApplication.getAppContext(),
                "splashTime",
                splashTime.toLong()
            )
        }
    }

    private fun applyAdSwitch() {
        // A missing ad_enable entry defaults to true, so ads stay enabled; a stored false disables
        // them.
        AdFacade.setDisabled(
            !getParamValue<Boolean>(
                ConfigKeys.adEnableKey,
                Boolean::class.java,
                true
            )
        )
    }

    fun isAdDisabled(): Boolean {
        return !getParamValue<Boolean>(
            ConfigKeys.adEnableKey,
            Boolean::class.java,
            true
        )
    }

    fun isLoaded(): Boolean {
        return loaded
    }

    /**
     * Returns the raw stored value cast to T, or default when params is unset or the key is
     * missing or null.
     */
    fun <T> getParamValue(key: String, clazz: Class<T>, default: T): T {
        if (params != null) {
            val value: Any? = params!!.get(key)
            if (value != null) {
                return value as T
            }
        }
        return default
    }

    fun <T> getConfigValue(key: String, clazz: Class<T>, default: T): T {
        if (config != null) {
            val value: Any? = config!!.get(key)
            if (value != null) {
                return value as T
            }
        }
        return default
    }

    /**
     * Works like getConfigValue but yields null instead of a default.
     */
    fun <T> findConfig(key: String, clazz: Class<T>): T? {
        if (config != null) {
            val value: Any? = config!!.get(key)
            if (value != null) {
                return value as T
            }
        }
        return null
    }
}
