/*
 * Hosts a React Native component inside a fragment through ReactDelegate. RnBaseFragmentBuilder
 * stores the component name and launch options as fragment arguments. onCreate reads them back,
 * adds this page's id and creates the delegate, and onCreateView loads the app and returns its
 * root view. Lifecycle callbacks go to the delegate and are reported to PageStateModule under the
 * same page id. Permission requests from React Native are sent through the fragment and answered
 * through a stored listener.
 */
package com.welsatra.card.vip.reactnative.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welsatra.card.vip.base.IFragment
import com.facebook.react.ReactApplication
import com.facebook.react.ReactDelegate
import com.facebook.react.ReactNativeHost
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener

class RnBaseFragment : IFragment(), PermissionAwareActivity {

    /**
     * Assigned only in onCreate; onCreateView, onActivityResult and the host lifecycle callbacks
     * depend on it being set.
     */
    private lateinit var mReactDelegate: ReactDelegate

    override fun requestPermissions(permissions: Array<String>, requestCode: Int, permissionsListener: PermissionListener?) {
        // The listener is kept so that onRequestPermissionsResult can hand the result back.
        permissionsListener.also { this.permissionsListener = it }
        // This calls the fragment's own two-argument requestPermissions, whose result arrives in
        // onRequestPermissionsResult.
        requestPermissions(permissions, requestCode)
    }

    private var permissionsListener: PermissionListener? = null

    protected fun getReactInstanceManager(): ReactNativeHost? {
        // Throws if the fragment is detached, and fails the cast unless the application implements
        // ReactApplication.
        return (activity!!.application as ReactApplication).reactNativeHost
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mReactDelegate.onActivityResult(requestCode, resultCode, data, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var bundle: Bundle? = null
        var componentName: String? = null
        arguments?.let {
            componentName = it.getString(RnBaseFragment.componentNameKey)
            bundle = it.getBundle(RnBaseFragment.launchOptionsKey)
        }
        // Absent launch options are replaced with an empty bundle so that pageId can always be
        // added.
        if (bundle == null) {
            bundle = Bundle()
        }
        // JS receives pageId with its launch options and can match it against pageStateDidChange
        // events. For component "Home" and identity hash 27, the id is "Home@1b".
        bundle!!.putString("pageId", getPageId())
        componentName?.let {
            // A fragment built without a component name fails here, during creation.
            mReactDelegate = ReactDelegate(activity, getReactInstanceManager(), it, bundle)
        } ?: throw IllegalStateException("Cannot loadApp if component name is null")
    }

    /**
     * The JS page's id: its component name and this fragment's identity, unique while it lives.
     */
    fun getPageId(): String =
        "${arguments?.getString(RnBaseFragment.componentNameKey)}@${Integer.toHexString(System.identityHashCode(this))}"

    override fun dispatchShow() {
        super.dispatchShow()
        // Both show and hide are reported, but show comes from dispatchShow while hide comes from
        // onHiddenChanged.
        PageStateModule.getInstance()?.onShow(getPageId())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            PageStateModule.getInstance()?.onHide(getPageId())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The app is loaded each time the view is created, and the delegate's root view becomes
        // the fragment's view.
        mReactDelegate.loadApp()
        return mReactDelegate.reactRootView
    }

    class RnBaseFragmentBuilder {
        private var componentName: String? = null
        private var launchOptions: Bundle? = null

        fun setComponentName(componentName: String?): RnBaseFragmentBuilder {
            this.componentName = componentName
            return this
        }

        fun setLaunchOptions(launchOptions: Bundle?): RnBaseFragmentBuilder {
            this.launchOptions = launchOptions
            return this
        }

        fun build(): RnBaseFragment {
            return RnBaseFragment.newFragment(componentName, launchOptions)
        }

    }

    /**
     * The two keys are shared by newFragment, which writes the arguments, and onCreate, which
     * reads them.
     */
    companion object RnBaseFragmentCompanion {
        private var componentNameKey = "arg_component_name"
        private var launchOptionsKey = "arg_launch_options"

        private fun newFragment(componentName: String?, launchOptions: Bundle?): RnBaseFragment {
            return RnBaseFragment().apply {
                arguments = Bundle()
                        .apply {
                            putString(componentNameKey, componentName)
                            putBundle(launchOptionsKey, launchOptions)
                        }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The delegate is destroyed before JS is told about onDestroy.
        mReactDelegate.onHostDestroy()
        PageStateModule.getInstance()?.onDestroy(getPageId())
    }

    override fun onPause() {
        super.onPause()
        mReactDelegate.onHostPause()
        PageStateModule.getInstance()?.onPause(getPageId())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The listener is cleared only when it returns true, so a listener returning false stays
        // and receives later results.
        if (permissionsListener?.onRequestPermissionsResult(requestCode, permissions, grantResults) == true) {
            permissionsListener = null
        }
    }

    override fun onResume() {
        super.onResume()
        mReactDelegate.onHostResume()
        PageStateModule.getInstance()?.onResume(getPageId())
    }

    override fun onStart() {
        super.onStart()
        PageStateModule.getInstance()?.onStart(getPageId())
    }

    override fun onStop() {
        super.onStop()
        PageStateModule.getInstance()?.onStop(getPageId())
    }
}
