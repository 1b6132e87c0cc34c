// Stand-in for the Umeng U-Verify one-key login SDK, which no registry serves: the members the app calls only. No carrier login is available here.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

/** Look of the SDK's login page; the stand-in shows no page, so the settings are accepted and dropped. */
public class UMAuthUIConfig {
    UMAuthUIConfig() {
    }

    public static class Builder {
        public Builder setAppPrivacyColor(int base, int color) { return this; }

        public Builder setAppPrivacyOne(String name, String url) { return this; }

        public Builder setAppPrivacyTwo(String name, String url) { return this; }

        public Builder setCheckboxHidden(boolean hidden) { return this; }

        public Builder setCheckedImgDrawable(Drawable d) { return this; }

        public Builder setLightColor(boolean light) { return this; }

        public Builder setLogBtnBackgroundDrawable(Drawable d) { return this; }

        public Builder setLogBtnMarginLeftAndRight(int margin) { return this; }

        public Builder setLogBtnText(String text) { return this; }

        public Builder setLogBtnTextColor(int color) { return this; }

        public Builder setLogoHeight(int h) { return this; }

        public Builder setLogoImgDrawable(Drawable d) { return this; }

        public Builder setLogoWidth(int w) { return this; }

        public Builder setNavColor(int color) { return this; }

        public Builder setNavReturnImgDrawable(Drawable d) { return this; }

        public Builder setNavText(String text) { return this; }

        public Builder setNavTextColor(int color) { return this; }

        public Builder setNumberColor(int color) { return this; }

        public Builder setNumberLayoutGravity(int gravity) { return this; }

        public Builder setNumberSize(int size) { return this; }

        public Builder setPageBackgroundDrawable(Drawable d) { return this; }

        public Builder setPrivacyBefore(String text) { return this; }

        public Builder setPrivacyTextSize(int size) { return this; }

        public Builder setProtocolGravity(int gravity) { return this; }

        public Builder setProtocolLayoutGravity(int gravity) { return this; }

        public Builder setScreenOrientation(int orientation) { return this; }

        public Builder setSloganText(String text) { return this; }

        public Builder setSloganTextColor(int color) { return this; }

        public Builder setSloganTextSize(int size) { return this; }

        public Builder setStatusBarColor(int color) { return this; }

        public Builder setStatusBarUIFlag(int flag) { return this; }

        public Builder setSwitchAccTextColor(int color) { return this; }

        public Builder setUncheckedImgDrawable(Drawable d) { return this; }

        public Builder setVendorPrivacyPrefix(String text) { return this; }

        public Builder setVendorPrivacySuffix(String text) { return this; }

        public Builder setWebNavColor(int color) { return this; }

        public Builder setWebNavTextColor(int color) { return this; }

        public UMAuthUIConfig create() { return new UMAuthUIConfig(); }

        public UMAuthUIConfig build() { return create(); }
    }
}
