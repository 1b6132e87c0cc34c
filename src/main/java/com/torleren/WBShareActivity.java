/*
 * Subclasses the Umeng share callback activity without adding any members or behaviour.
 */
package com.torleren;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity{
}
