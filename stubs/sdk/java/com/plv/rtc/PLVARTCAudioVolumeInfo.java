// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.plv.rtc;

public class PLVARTCAudioVolumeInfo {
    public int uid;
    public int volume;
}
