package com.torleren;

import com.umeng.socialize.media.u;

/**
 * Declares no members of its own; all behaviour comes from the superclass.
 */
public class WBShareActivity extends u{
}
