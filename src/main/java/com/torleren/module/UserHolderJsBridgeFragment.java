/*
 * Handles the "onLogin" bridge call from a web page by reading the payload as a JSON User and
 * storing it in the shared UserHolder, but only while no user is held. createLoginHandler builds
 * the BridgeHandler through the base class's createBridge, using this handler name, tag and
 * constructor.
 */
package com.torleren.module;

import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.base.fragment.BaseJsBridgeFragment;
import com.torleren.base.fragment.SupportFragmentManagerProvider;
import com.torleren.bean.user.User;
import com.torleren.util.LogDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 当本地没有用户信息时获取用户信息.
 */
public class UserHolderJsBridgeFragment extends BaseJsBridgeFragment {
    public static final String TAG = "KW_UserHolderJsBridgeF";

    public static final String LOGIN_HANDLER_NAME = "onLogin";

    public static BridgeHandler createLoginHandler(SupportFragmentManagerProvider fragmentManagerProvider,
                                                                    BridgeWebView webView) {
        return createBridge(fragmentManagerProvider, webView, LOGIN_HANDLER_NAME, TAG, UserHolderJsBridgeFragment.class, UserHolderJsBridgeFragment::new);
    }

    @Override
    public void handleJsCall(@NotNull String handlerName, @Nullable String payload, @NotNull CallBackFunction function) {
        if (TextUtils.isEmpty(payload)) return;
        UserHolder userHolder = AppServiceLocator.getUserHolder();
        // An existing user is never replaced, so the page can only fill an empty holder.
        if (userHolder.getCurrentUser() != null) return;
        try {
            // Gson returns null for a JSON null payload, which the check below skips; malformed
            // JSON raises JsonSyntaxException, which is only logged.
            User user = AppServiceLocator.getGson().fromJson(payload, User.class);
            if (user != null) {
                userHolder.updateUser(user);
            }
        } catch (com.google.gson.JsonSyntaxException e) {
            LogDispatcher.debug(TAG, "handler: ", e);
        }
    }
}
