/*
 * Lets the user pick a cast target from the devices found by the Lelink SDK, and returns the
 * choice to the caller. onCreate binds the SDK with the flavor's key and secret. It then collects
 * the browse flow, and each emitted device list is inflated into llContent through the adapter.
 * Picking a row sets RESULT_OK with the device stored under "detail" and finishes the activity. A
 * delayed runnable hides the search indicator llSearch.
 */
package com.torleren.ui.dlna

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.torleren.base.activity.BaseActivity
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.LelinkServiceInfo
import com.torleren.component_dlnamedia.R
import com.torleren.component_dlnamedia.databinding.ActivityDlnaRemoteDeviceChooseBinding
import com.torleren.lib_lelink.LelinkCoroutineController
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.view.asyncinflater.ViewInflater
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 投屏设备选择界面。
 *
 */
class DlnaRemoteDeviceChooseActivity : BaseActivity() {
    /**
     * Assigned first in onCreate. The collector reads it, so the browse flow must only be
     * collected after this assignment.
     */
    private lateinit var binding: ActivityDlnaRemoteDeviceChooseBinding

    private val adapter = ActivityDeviceAdapter()

    private inner class DeviceListCollector : FlowCollector<List<LelinkServiceInfo>?> {
        override suspend fun emit(value: List<LelinkServiceInfo>?) {
            ViewInflater.inflate(binding.llContent, value, adapter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindActivityWithBlock(R.layout.activity_dlna_remote_device_choose, ActivityDlnaRemoteDeviceChooseBinding::bind)

        // With no key set, the screen finishes at once, and the return skips both the SDK bind and
        // the delayed hide.
        val sdkKey = ProductFlavorsProxy.appSdkKeySet.leCast
        if (sdkKey == null) {
            finish()
            return
        }

        // Browsing starts only when bindSdkAwait reports success.
        LifecycleScopeRegistry.coroutineScope(this).launch {
            if (LelinkCoroutineController.bindSdkAwait(this@DlnaRemoteDeviceChooseActivity, sdkKey.getKey(), sdkKey.getSecretValue())) {
                LelinkCoroutineController.browseFlow().collect(DeviceListCollector())
            }
        }
        postRunnableDelayed(Runnable { binding.llSearch.visibility = View.GONE }, 30_000L)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_dina_remote, menu)
        return true
    }

    /**
     * Refresh only shows llSearch again and queues another hide with the same 30_000L delay.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_refresh -> {
                binding.llSearch.visibility = View.VISIBLE
                postRunnableDelayed(Runnable { binding.llSearch.visibility = View.GONE }, 30_000L)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private inner class ActivityDeviceAdapter : RemoteDeviceAdapter() {
        override fun onDeviceSelected(info: LelinkServiceInfo) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("detail", info)
            })
            finish()
        }
    }
}
