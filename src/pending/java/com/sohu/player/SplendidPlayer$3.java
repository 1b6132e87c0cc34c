/*
 * A timer task that, when run, logs a prepare timeout and reports an error event with code 3
 * through the player's notify call.
 */
package com.sohu.player;

import java.util.TimerTask;

public class SplendidPlayer$3 extends TimerTask
{
	public final SplendidPlayer player;

	public SplendidPlayer$3(SplendidPlayer splendidplayer)
	{
		super();
		player = splendidplayer;
	}

	public void run()
	{
		DLog.i("SplendidPlayer", "media_prepare timeout onError");
		SplendidPlayer.TeaSysPlayerNotifyJava(player.handle, SplendidPlayer.mEventError, 0, 3);
	}
}
