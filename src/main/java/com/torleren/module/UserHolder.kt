/*
 * Holds the logged-in user in memory, in LoginInfoPreferences and in a LiveData. init must run
 * before any other member because spHolder and _userLiveData are lateinit. updateUser refreshes
 * all three and tells push and analytics about the login or logout.
 */
package com.torleren.module

import analytics.Analytics
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.base.app.PushManager
import com.torleren.bean.user.User
import com.torleren.bean.vip.VipMemberUserInfoBean

/**
 * 用户
 */
@Route(path = "/iProvider/userHolder")
class UserHolder : IProvider {
    lateinit var spHolder: LoginInfoPreferences
    @JvmField
    var currentUser: User? = null
    lateinit var _userLiveData: MutableLiveData<User?>
    fun getSsid(): String? = currentUser?.ssid
    fun getOldSsid(): String? = currentUser?.oldssid

    override fun init(context: Context) {
        spHolder = LoginInfoPreferences(context)
        currentUser = spHolder.getUser()
        _userLiveData = MutableLiveData(currentUser)
    }

    fun getCurrentUser(): User? = currentUser

    fun getUserLiveData(): LiveData<User?> = _userLiveData

    fun updateUser(user: User?) {
        this.currentUser = user
        // postValue allows calls from background threads; observers see the value later on the
        // main thread, while currentUser changes at once.
        _userLiveData.postValue(user)
        spHolder.saveUser(user)
        PushManager.updateUser(user)
        if (user != null) {
            Analytics.onLogin(user)
        } else {
            Analytics.onLogout()
        }
    }

    /**
     * 只更新用户vip状态
     */
    fun updateVipStatus(user: com.torleren.bean.vip.User?) {
        user ?: return
        val currentUser = this.currentUser ?: return
        // Only vipstatus and mid are replaced and every other field keeps its current value;
        // nothing happens when no user is logged in.
        currentUser.copy(vipstatus = user.vipstatus, mid = user.mid).let {
            updateUser(it)
        }
    }

    /**
     * 更新Vip会员信息
     */
    fun updateVipMemberInfo(bean: VipMemberUserInfoBean?) {
        bean ?: return
        val currentUser = this.currentUser ?: return

        currentUser.copy(vipstatus = bean.vipstatus, mid = bean.mid).let {
            updateUser(it)
        }

    }
}
