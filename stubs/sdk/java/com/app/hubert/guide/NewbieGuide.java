// Stand-in for the NewbieGuide library (com.github.huburt-Hu:NewbieGuide, not served by Maven Central): called members only.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
