package com.torleren.bean.event;

import android.support.annotation.r;

import com.torleren.util.EventBus;

public class MainActivitySelectTabEvent implements EventBus.Event{
	@r public final int tabId;

	/**
	 * tabId is stored exactly as given; the constructor does no validation.
	 */
	public MainActivitySelectTabEvent(int tabId){
		this.tabId = tabId;
	}
}
