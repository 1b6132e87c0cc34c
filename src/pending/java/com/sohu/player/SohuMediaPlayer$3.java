/*
 * Opens the player's playerItem on a separate thread. The item is read when run starts, not when
 * the thread is constructed.
 */
package com.sohu.player;

/**
 * Thread that opens the current playerItem.
 */
public class SohuMediaPlayer$3 extends Thread {

    public final SohuMediaPlayer player;

    public SohuMediaPlayer$3(SohuMediaPlayer player) {
        super();
        this.player = player;
    }

    @Override
    public void run() {
        player.open(player.playerItem);
    }
}
