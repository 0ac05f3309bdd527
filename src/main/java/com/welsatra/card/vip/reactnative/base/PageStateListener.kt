package com.welsatra.card.vip.reactnative.base

/**
 * The page lifecycle of a React Native screen, by the pageId its launch options carry.
 */
interface PageStateListener {
    fun onShow(pageId: String)
    fun onStart(pageId: String)
    fun onResume(pageId: String)
    fun onPause(pageId: String)
    fun onStop(pageId: String)
    fun onHide(pageId: String)
    fun onDestroy(pageId: String)
}
