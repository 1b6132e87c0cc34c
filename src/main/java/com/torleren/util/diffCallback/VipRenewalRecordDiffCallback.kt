/*
 * Renewal records are matched by orderNum. Null old or new lists become empty lists before
 * reaching BaseDiffCallback, so a null list diffs as empty.
 */
package com.torleren.util.diffCallback

import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.torleren.bean.vip.VipRenewalRecord

/**
 * 会员续费记录列表 DiffUtil.Callback，以 orderNum 判定是否为同一项
 */
class VipRenewalRecordDiffCallback(oldList: List<VipRenewalRecord>?, newList: List<VipRenewalRecord>?) :
        BaseDiffCallback<VipRenewalRecord>(oldList.orEmpty(), newList.orEmpty()) {

    override fun areItemsTheSame(oldItem: VipRenewalRecord?, newItem: VipRenewalRecord?): Boolean = oldItem?.orderNum == newItem?.orderNum
}
