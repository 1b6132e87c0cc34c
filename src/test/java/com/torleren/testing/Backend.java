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

    public static BackendServer pointAppAt(Context app) {
        BackendServer server = BackendServer.shared();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("debug_host", server.apiUrl())
                .putString("debug_old_host", server.apiUrl())
                .putString("debug_gateway_host", server.apiUrl())
                .putString("debug_mobile", server.apiUrl())
                .putString("debug_ws", server.wsUrl())
                .commit();
        return server;
    }
}
