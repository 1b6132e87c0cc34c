/*
 * Hosts AssetsGiveAwayFragment on its own screen, reached through the ARouter path that
 * MyAssetsActivity's menu opens.
 */
package com.torleren.ui.vip.newVip.assets

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseActivity
import com.torleren.component_list.R
import com.torleren.ui.vip.newVip.assets.giveAway.AssetsGiveAwayFragment

@Route(path = "/vip/giftFriend")
class GiftFriendActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_friend)
        window.setBackgroundDrawableResource(R.color.activityBackgroundDark)

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.ll_content, AssetsGiveAwayFragment()).commit()
        }
    }
}
