/*
 * Lists the four ad types STARTIMG, OAD, PAD and OPEN_PREDOWNLOAD as constants.
 */
package com.sohu.common.ads.sdk.res;

public enum AdType {
    STARTIMG,
    OAD,
    PAD,
    OPEN_PREDOWNLOAD


}
