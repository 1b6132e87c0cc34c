package com.torleren.testing;

import android.content.Context;

import androidx.preference.PreferenceManager;

import stubserver.BackendServer;

/**
 * Points the app's debug host settings (read by retrofitUtil/DebugConfig) at the backend replacement on 127.0.0.1.
 * Called before the first screen starts, so the hosts are set before the app's network code first reads them.
 */
public final class Backend {
    private Backend() {
    }

    /**
     * Call after each test of a class with several tests: the app's start sets Glide's view tag id, which Glide
     * allows once per process, and Robolectric starts the app again for the next test in the same process.
     */
    public static void resetGlideTag() throws ReflectiveOperationException {
        java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    /** The application of the test that last pointed the app at the server. */
    private static Context pointedApp;

    /**
     * The tests share one JVM and one server. The first call of each test (Robolectric gives each test a new
     * application) starts it as a new process would: the server back at its seed data, no one signed in.
     */
    public static BackendServer pointAppAt(Context app) {
        BackendServer server = BackendServer.shared();
        if (app != pointedApp) {
            pointedApp = app;
            bindDownloadServices(app);
            server.reset();
            com.torleren.base.app.AppServiceLocator.getUserHolder().init(app);
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("debug_host", server.apiUrl())
                .putString("debug_old_host", server.apiUrl())
                .putString("debug_gateway_host", server.apiUrl())
                .putString("debug_mobile", server.apiUrl())
                .putString("debug_ws", server.wsUrl())
                .putString("debug_yikead", server.apiUrl() + "adver")
                .commit();
        // the Polyv SDK stand-in's chat history comes from the same server
        com.easefun.polyv.cloudclass.net.PolyvApiManager.setHost(server.apiUrl());
        return server;
    }

    /** Robolectric binds services to a null binder; Android hands over the download services' own binders. */
    private static void bindDownloadServices(Context app) {
        for (Class<? extends android.app.Service> service : java.util.Arrays.asList(
                com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService.class,
                com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class)) {
            android.content.Intent intent = new android.content.Intent(app, service);
            android.os.IBinder binder = org.robolectric.Robolectric.buildService(service, intent).create().get().onBind(intent);
            org.robolectric.Shadows.shadowOf((android.app.Application) app.getApplicationContext())
                    .setComponentNameAndServiceForBindService(intent.getComponent(), binder);
        }
    }
}
