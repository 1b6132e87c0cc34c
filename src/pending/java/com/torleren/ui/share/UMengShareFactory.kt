/*
 * Function0 object given to lazy that returns AppContext2's UMengShare on each invoke.
 */
package com.torleren.ui.share

import com.torleren.base.app.AppContext2
import com.torleren.socialSdk.UMengShare

internal object UMengShareFactory : Function0<UMengShare> {

    override fun invoke(): UMengShare = AppContext2.getUMengShare()

}
