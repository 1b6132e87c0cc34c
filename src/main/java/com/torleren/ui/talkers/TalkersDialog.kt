/*
 * Shows a bottom-sheet dialog that lists the given talkers under a title with their count. Tapping
 * a talker opens its detail screen through the "/talker/detail" route, passing its id. The close
 * icon dismisses the dialog. After the content is bound, the window is stretched to full size and
 * set to draw the system bar backgrounds itself.
 */
package com.torleren.ui.talkers

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.talker.TalkerViewBinder
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torleren.bean.user.BaseTalker
import com.torleren.component_base.R
import com.torleren.component_base.databinding.DialogTalkersBinding
import com.torleren.util.kotlin.bindDialogWithBlock

class TalkersDialog(context: Context, private val talkers: List<BaseTalker>) : BottomSheetDialog(context, R.style.AppTheme_Dialog_AppBottomSheetDialogTheme_Talkers) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindDialogWithBlock(R.layout.dialog_talkers, DialogTalkersBinding::bind)
        binding.ivClose.setOnClickListener { dismiss() }
        // The talkers_count string is formatted with the list size; for 3 talkers the format
        // argument is 3.
        binding.tvTitle.text = context.getString(R.string.talkers_count, talkers.size)

        binding.rvContent.layoutManager = LinearLayoutManager(context)

        // The list passed to the constructor is used directly as the adapter's items, and one
        // BaseTalker binder renders every row.
        binding.rvContent.adapter = MultiTypeAdapter(talkers).apply {
            register(BaseTalker::class.java,object : TalkerViewBinder(){
                override fun onBeanClick(talker: BaseTalker) {
                    // The dialog stays open after starting navigation; only the close icon
                    // dismisses it here.
                    ARouter.getInstance().build("/talker/detail").withInt("id",talker.id).navigation()
                }
            })
        }


        // Window settings are applied only if the dialog has a window.
        window?.apply {
            // Clearing the translucent status flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // lets the window paint the status bar area itself.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The window is set to fill the screen in both directions after the content is in
            // place.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    }


}
