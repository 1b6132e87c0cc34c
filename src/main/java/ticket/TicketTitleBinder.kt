package ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.torleren.bean.ticket.TicketTitle

/**
 * A plain title row between the groups of a ticket list (e.g. "以下此订单不适用" above the tickets that don't
 * apply). Written from TicketSelectList, its only user.
 */
class TicketTitleBinder : ItemViewBinder<TicketTitle, TicketTitleBinder.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        return Holder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            setTextColor(0xFF999999.toInt())
        })
    }

    override fun onBindViewHolder(holder: Holder, item: TicketTitle) {
        holder.text.text = item.title
    }
}
