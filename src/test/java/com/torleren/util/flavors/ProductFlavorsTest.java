/*
 * Reads the flavour settings ProductFlavorsProxy exposes once the app is pointed at the stub
 * backend, and checks the official channel's name, its SDK keys and its empty channel feature set.
 * The second test initialises the WeChat channel features and expects Robolectric's device not to
 * count as a channel device.
 */
package com.torleren.util.flavors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.torleren.testing.Backend;
import com.torleren.util.AppSdkKeySet;
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's flavour: channel, SDK keys and channel features as the app's start installs them. */
@RunWith(RobolectricTestRunner.class)
public class ProductFlavorsTest {
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }


    @Test
    public void theChannelAndKeysComeFromTheBuild() {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // INSTANCE is one shared object, so every test reads the same flavour state.
        ProductFlavorsProxy flavors = ProductFlavorsProxy.INSTANCE;
        assertEquals("official", flavors.getChannelName());
        AppSdkKeySet keys = flavors.getAppSdkKeySet();
        assertEquals("placeholder-weixin-appid", keys.getWeixin().getKey());
        assertEquals("placeholder-polyv-appid", keys.getPolyv().getAppId());
        // the official channel has no channel login or payment of its own
        assertSame(EmptyChannelFlavorFeatures.INSTANCE, flavors.getChannelFeature());
        assertFalse(flavors.getChannelFeature() instanceof ChannelFlavorFeaturesInterface.Login);
    }

    @Test
    public void weChatPaymentIsOfferedOnlyWhereWeChatIsInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        // init runs with the application first, because isChannelDevice is read only after it.
        WeixinChannelFlavorFeatures.INSTANCE.init(app);
        assertFalse(WeixinChannelFlavorFeatures.INSTANCE.isChannelDevice());
    }
}
