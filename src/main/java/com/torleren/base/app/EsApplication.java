/*
 * Concrete application that splits startup between a deferred path and the main thread.
 * attachBaseContext stores esInstance, after the base class has stored instance, and queues
 * initDeferred on the app executor. Meanwhile onCreate registers the lifecycle callbacks and sets
 * up, in order, the WebView, the flavor, analytics, push, the list layout defaults and data, and
 * then restores play records on the io scheduler. initDeferred spreads further warm-up work over
 * the RxJava computation and io schedulers, so none of it blocks the main thread.
 */
package com.torleren.base.app;

import android.content.Context;

import androidx.annotation.WorkerThread;
import androidx.preference.PreferenceManager;

import com.sydara.contentlistfragment.library.LayoutDefaults;
import com.torleren.component_base.R;
import com.torleren.lib_ad.AdSdkConfig;
import com.torleren.lib_ad.DeviceInfo;
import com.torleren.module.PlayRecordUtil;
import com.torleren.util.ActivityStack;
import com.torleren.util.AppTaskExecutor;
import com.torleren.util.BuildUtils;
import com.torleren.util.DataInitializer;
import com.torleren.util.StickyEventBus;
import com.torleren.util.WebViewIsolation;
import com.torleren.util.flavors.ProductFlavorsProxy;
import com.torleren.retrofitUtil.RxUtil;

import analytics.Analytics;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

public class EsApplication extends BaseApplication {
    public static final String TAG = "KW_EsApplication";
    public static EsApplication esInstance;

    public static EsApplication getEsInstance() {
        return esInstance;
    }

    public EsApplication() {
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // esInstance is set before any deferred work is queued, so PackageWhitelist and other
        // static accessors can read it from any of those tasks.
        esInstance = this;
        AppTaskExecutor.INSTANCE.execute(this::initDeferred);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityStack.INSTANCE);
        registerActivityLifecycleCallbacks(MainLaunchCallback.INSTANCE);

        WebViewIsolation.isolate(this);

        ProductFlavorsProxy.INSTANCE.installApplication(this);

        // The last argument is whether flavor feature 1 is enabled.
        Analytics.init(
                this,
                ProductFlavorsProxy.INSTANCE.getAppSdkKeySet(),
                ProductFlavorsProxy.INSTANCE.getChannelName(),
                ProductFlavorsProxy.INSTANCE.isEnabledFeature(1)
        );

        //获取到oaid后回调
        DeviceInfo.INSTANCE.addOaidCallback(EsApplication::updateAnalyticsOaid);
        // Push starts after Analytics.init, so the alias callback that it registers later reports
        // to an initialized analytics.
        PushManager.initPushSdk(this, ProductFlavorsProxy.INSTANCE.getChannelName());

        LayoutDefaults.stateLayoutRes = R.layout.list_state_view;

        DataInitializer.init(this);

        //初始化playRecord
        Schedulers.io().scheduleDirect(this::initPlayRecord);
    }

    public static Unit updateAnalyticsOaid() {
        Analytics.setOaid(DeviceInfo.INSTANCE.getOaid());
        return Unit.INSTANCE;
    }

    @WorkerThread
    public final void initDeferred() {
        AdSdkConfig.INSTANCE.attachContext(EsApplication.this);
        SdkProvider.INSTANCE.launchDeferredInit(this);
        AppStartup.Companion.onAppCreate(this);

        //设置全局异常处理
        RxJavaPlugins.setErrorHandler(RxUtil.defaultErrorConsumer());

        Schedulers.computation().scheduleDirect(this::initTools);

        Schedulers.io().scheduleDirect(this::loadPreferences);

        //强行初始化StickyEventBus
        Schedulers.computation().scheduleDirect(StickyEventBus::getDefault);

        Schedulers.computation().scheduleDirect(EsApplication::warmUpDispatchers);

        // The result is discarded; the call only forces the flavor proxy object to initialize on
        // this worker thread.
        ProductFlavorsProxy.INSTANCE.toString();
    }

    /**
     * Reading both dispatchers makes their backing objects initialize ahead of time on a
     * computation thread.
     */
    public static void warmUpDispatchers() {
        Dispatchers.getIO();
        Dispatchers.getDefault();
    }

    private void initPlayRecord() {
        PlayRecordUtil.INSTANCE.restore(this);
    }

    private void initTools() {
        BuildUtils.init(this);
    }

    private void loadPreferences() {
        // getAll blocks until the preferences file has been read, so later reads on the main
        // thread find it already in memory; the map is thrown away.
        PreferenceManager.getDefaultSharedPreferences(this)
                .getAll();
    }

    @Override
    public void onTerminate() {
        // The SDK is shut down before the framework's onTerminate runs.
        SdkProvider.INSTANCE.onAppTerminate(EsApplication.this);
        super.onTerminate();
    }
}
