package com.torleren.testing;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.torleren.base.app.EsAppApplication;

import stubserver.BackendServer;

/**
 * The app's own application class, started by Robolectric as Android would, with its debug host settings
 * pointed at the backend replacement on 127.0.0.1 before any of the app's code reads them.
 */
public class ServerApplication extends EsAppApplication {
    @Override
    public void attachBaseContext(Context base) {
        BackendServer server = BackendServer.shared();
        PreferenceManager.getDefaultSharedPreferences(base).edit()
                .putString("debug_host", server.apiUrl())
                .putString("debug_old_host", server.apiUrl())
                .putString("debug_gateway_host", server.apiUrl())
                .putString("debug_mobile", server.apiUrl())
                .putString("debug_ws", server.wsUrl())
                .commit();
        super.attachBaseContext(base);
    }
}
