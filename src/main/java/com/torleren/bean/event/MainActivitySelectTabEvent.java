package com.torleren.bean.event;

import androidx.annotation.IdRes;

import com.torleren.util.StickyEventBus;

public class MainActivitySelectTabEvent implements StickyEventBus.Event{
	@IdRes public final int tabId;

	/**
	 * tabId is stored exactly as given; the constructor does no validation.
	 */
	public MainActivitySelectTabEvent(int tabId){
		this.tabId = tabId;
	}
}
