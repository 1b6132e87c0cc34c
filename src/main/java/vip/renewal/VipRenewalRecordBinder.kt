/*
 * Fills one renewal-record list item. The base binder inflates ItemVipRenewalRecordBinding, and
 * bindItem copies the record's mtype, stime, etime, ctime, payType and orderNum into six text
 * views, one field per view.
 */
package vip.renewal

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.VipRenewalRecord
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemVipRenewalRecordBinding

/**
 * VIP会员续费记录绑定
 */
class VipRenewalRecordBinder : ViewBindingItemBinder<VipRenewalRecord, ItemVipRenewalRecordBinding>(ItemVipRenewalRecordBinding::inflate) {
    override fun bindItem(holder: ViewBindingHolder<VipRenewalRecord, ItemVipRenewalRecordBinding>, item: VipRenewalRecord) {
        // Every bind sets all six views, so a recycled holder keeps no text from the previous
        // record.
        holder.binding.run {
            orderTitle.text = item.mtype
            effective.text = item.stime
            dueTime.text = item.etime
            payTime.text = item.ctime
            payType.text = item.payType
            orderNo.text = item.orderNum
        }
    }
}
