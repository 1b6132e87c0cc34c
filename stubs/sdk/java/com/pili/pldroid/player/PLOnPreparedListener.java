// Stand-in for Qiniu PLDroidPlayer's PLOnPreparedListener (not served by any registry).
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
