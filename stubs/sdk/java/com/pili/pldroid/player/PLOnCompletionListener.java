// Stand-in for Qiniu PLDroidPlayer's PLOnCompletionListener (not served by any registry).
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
