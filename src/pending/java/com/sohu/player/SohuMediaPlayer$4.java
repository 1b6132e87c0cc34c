/*
 * Starts DLNA on a separate thread. It sets isStartDlNA first, then passes the stored dlna path,
 * URL and vid along with the singleton player.
 */
package com.sohu.player;

/**
 * Thread that starts dlna.
 */
public class SohuMediaPlayer$4 extends Thread {

    public final SohuMediaPlayer player;

    public SohuMediaPlayer$4(SohuMediaPlayer player) {
        super();
        this.player = player;
    }

    @Override
    public void run() {
        player.isStartDlNA = 1;
        SohuMediaPlayer.dlnaStart(player.playerHandle, player.dlna_path, player.dlna_videoUrl, player.dlna_vid, SohuMediaPlayer.getInstance());
    }
}
