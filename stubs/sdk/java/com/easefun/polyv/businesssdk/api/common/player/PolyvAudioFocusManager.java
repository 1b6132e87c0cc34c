// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.api.common.player;

import android.content.Context;

/**
 * Keeps which player of a screen holds the audio focus: a player added here gets it back when focus
 * returns; adding null leaves no player to resume. The stand-in asks the system for no focus.
 */
public class PolyvAudioFocusManager {
    private static PolyvAudioFocusManager instance;
    private PolyvBaseVideoView<?> player;

    public static synchronized PolyvAudioFocusManager getInstance(Context context) {
        if (instance == null) instance = new PolyvAudioFocusManager();
        return instance;
    }

    public void addPlayer(PolyvBaseVideoView<?> player) { this.player = player; }
}
