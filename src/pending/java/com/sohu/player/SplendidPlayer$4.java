/*
 * A timer task for buffering timeouts: if the player is still buffering during playback, it stops
 * the position timer and reports error code 3.
 */
package com.sohu.player;

import java.util.TimerTask;

public class SplendidPlayer$4 extends TimerTask
{
	public final SplendidPlayer player;

	public SplendidPlayer$4(SplendidPlayer splendidplayer)
	{
		super();
		player = splendidplayer;
	}

	public void run()
	{
		DLog.i("SplendidPlayer", "mediaPlayerStartBuffering time out");
		if(player.bufferingOnPlaying)
		{
			player.stopPositionTimerTask();
			SplendidPlayer.TeaSysPlayerNotifyJava(player.handle, SplendidPlayer.mEventError, 0, 3);
		}
	}
}
