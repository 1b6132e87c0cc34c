/*
 * A themed dialog that shows a title, a brief text, a confirm button and a close button. The
 * caller sets the three public properties and then calls show(), and onCreate copies them into the
 * views.
 */
package com.torleren.ui.talker.site.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.DialogGoSitePresentGiftBinding
import com.torleren.util.kotlin.bindDialogWithBlock

class GoSitePresentGiftDialog(context: Context) :
    AppCompatDialog(context, R.style.AppTheme_Dialog_GoSiteGift) {

    /**
     * Read once in onCreate, so it has to be set before the first show(). Setting it later does
     * not change the button.
     */
    var confirmListener: View.OnClickListener? = null

    var giftTitle: String? = null
    var giftBrief: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dialogGoSitePresentGiftBinding = bindDialogWithBlock(R.layout.dialog_go_site_present_gift,
            DialogGoSitePresentGiftBinding::bind)
        // Null title or brief values show up as empty text views.
        dialogGoSitePresentGiftBinding.tvTitle.text = giftTitle
        dialogGoSitePresentGiftBinding.tvBrief.text = giftBrief //相关描述文案
        dialogGoSitePresentGiftBinding.btnConfirm.setOnClickListener(confirmListener) //按钮功能

        dialogGoSitePresentGiftBinding.btnClose.setOnClickListener { dismiss() }    //关闭
    }
}
