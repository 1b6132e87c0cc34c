/*
 * Immutable event naming a main page by int. The constructor accepts any value, and the constants
 * below name pages 0 to 3.
 */
package com.torleren.bean.event;

import com.torleren.util.StickyEventBus;

public final class MainActivityJumpTopEvent implements StickyEventBus.Event{
	public static final int RECOMMEND_VIDEO_LIST=0;
	public static final int DISCOVERY=1;
	public static final int LIVE=2;
	public static final int MY=3;

	public final int page;
	public MainActivityJumpTopEvent(int page){
		this.page=page;
	}
}
