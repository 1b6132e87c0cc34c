// Stand-in for Qiniu PLDroidPlayer's PLOnErrorListener (not served by any registry).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
