/*
 * Names ad lifecycle events, from loading through completion, timeout, error and click.
 */
package com.sohu.common.ads.sdk.model.emu;

public enum AdEventType {
    LOADED,
    STARTED,
    PAUSED,
    RESUMED,
    END,
    ALL_ADS_COMPLETED,
    PLAYTIMEOUT,
    ERROR,
    CLICKED;
}
