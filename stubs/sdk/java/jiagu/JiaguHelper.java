// Stand-in for the app hardening packer's channel helper (not served by any registry): a build
// that no packer has wrapped carries no packer channel, so there is none to report.
package jiagu;

import android.content.Context;

import androidx.annotation.Nullable;

public final class JiaguHelper {

    private JiaguHelper() {
    }

    /** The channel name the packer wrote into the APK; null when the APK was not packed. */
    @Nullable
    public static String getChannelName(Context context) {
        return null;
    }
}
