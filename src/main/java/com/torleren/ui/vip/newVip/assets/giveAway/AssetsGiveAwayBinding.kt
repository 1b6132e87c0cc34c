/*
 * Fills the give-away screen from one AssetsGiveAwayBean, where each section of bean.list supplies
 * one avatar page's user, its ticket list and its gift list. bind shows section 0 first. After
 * that, each page change redraws both lists, the indicator and the send button for the chosen
 * section, and stores the section in currentIndex for the send click. Subclasses decide what
 * sending does by implementing onSend.
 */
package com.torleren.ui.vip.newVip.assets.giveAway

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.vip.newVip.assets.AssetsGiveAwayBean
import com.torleren.bean.vip.newVip.assets.GiveAwayBean
import com.torleren.bean.vip.newVip.assets.SendTicket
import com.torleren.bean.vip.newVip.assets.Ticket
import com.torleren.bean.vip.newVip.assets.User
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentGiveAwayBuddyBinding
import com.torleren.ui.share.ShareDialogs

// 转赠好友
internal abstract class AssetsGiveAwayBinding(
    private val host: Fragment,
    private val viewBinding: FragmentGiveAwayBuddyBinding
) {
    companion object {
        const val GIVE_AWAY_TYPE = 2
    }

    private var currentIndex = 0
    /**
     * bean.list must hold at least one section, because section 0 is indexed before any page is
     * shown; users[i] lines up with bean.list[i].
     */
    fun bind(bean: AssetsGiveAwayBean) {
        //头像对应的用户
        val users = ArrayList<User>()
        for (assetsGiveAwaySection in bean.list) {
            users.add(assetsGiveAwaySection.user)
        }
        //下方规则列表
        showTicketList(bean, 0)
        //礼物列表
        showGiveAwayList(bean, 0)
        //下方发送按钮 发送次数是否为0
        updateSendButton(users, 0)
        val adapter = GiveAwayViewPagerAdapter(users, host.context)
        val pager = viewBinding.headPager
        pager.adapter = adapter
        //头像列表指示器
        viewBinding.pointIndicator.setCircleNumber(users.size)
        //当前所在页指示器
        viewBinding.pointIndicator.setIndex(1)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showTicketList(bean, position)
                showGiveAwayList(bean, position)
                viewBinding.pointIndicator.setIndex(position + 1)
                // The send click has no position of its own, so it reads the user on the current
                // page through this field.
                currentIndex = position
                updateSendButton(users, position)
            }
        })
        //引导语
        viewBinding.introduceText.setText(bean.introduce)
        //发送按钮
        viewBinding.giveAwayText.setOnClickListener(View.OnClickListener { v: View? -> onSend(users[currentIndex].type.toString()) })
        adapter.notifyDataSetChanged()
    }

    fun setIntroduce(text: String?) {
        val inaWordText = viewBinding.inaWordText
        inaWordText.text = text
        // A null or empty text hides the view, so it takes no layout space.
        inaWordText.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 赠送列表
     */
    fun showGiveAwayList(bean: AssetsGiveAwayBean, position: Int) {
        // Builds a new adapter over the section's gift items on every call, rather than updating
        // the previous one.
        val adapter =
            MultiTypeAdapter(bean.list[position].list)
        adapter.register(
            GiveAwayBean::class.java,
            GiveAwayTitleBinder()
        )
        viewBinding.giveAwaysList.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * 票号列表
     */
    fun showTicketList(bean: AssetsGiveAwayBean, position: Int) {
        // The section's tickets also get a fresh adapter on every page change.
        val adapter =
            MultiTypeAdapter(bean.list[position].ticket)
        adapter.register(
            Ticket::class.java,
            GiveAwayTicketBinder()
        )
        viewBinding.ruleList.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    fun showSendDialog(ticket: SendTicket, fragmentManager: FragmentManager) {
        val dialog = ShareDialogs.forTicket(ticket)
        dialog.show(fragmentManager, "")
    }

    fun updateSendButton(users: ArrayList<User>, position: Int) {
        val textView = viewBinding.giveAwayText
        // A num of 0 or less greys the button and disables it, e.g. num 0 gives the not-sendable
        // background and num 1 enables it.
        if (users[position].num <= 0) {
            textView.setBackgroundResource(R.drawable.bg_send_buddy_not)
            textView.setTextColor(0xFF606769.toInt())
        } else {
            textView.setBackgroundResource(R.drawable.bg_send_buddy)
            textView.setTextColor(-0x1000000)
        }
        textView.isEnabled = users[position].num > 0
    }

    abstract fun onSend(type: String)
}
