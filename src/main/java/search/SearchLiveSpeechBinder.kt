/*
 * Binds a LiveSpeechInfo speech result, using action, isScene and isOnlySale to decide whether the
 * sign view shows and whether status shows the enrollment text or the num count. The sign shows,
 * with enrollment, for a scene item whose action is timing, or whose action is live or record and
 * which is isOnlySale. Every other listed case hides the sign and shows num. After the branch,
 * status gravity follows sign visibility.
 */
package search

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchLiveSpeechBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 搜索结果-演讲局Binder。
 */
abstract class SearchLiveSpeechBinder :
    ClickableViewBindingBinder<LiveSpeechInfo, ItemSearchLiveSpeechBinding>(SearchLiveSpeechInflater) {

    override fun bindItem(holder: ViewBindingHolder<LiveSpeechInfo, ItemSearchLiveSpeechBinding>, item: LiveSpeechInfo) {
        holder.binding.apply {
            cover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
            times.text = item.times
            title.text = item.title
            // An action that is not one of the four listed sets neither sign nor status, so both
            // keep what the view already holds.
            when (item.action) {
                "timing" -> {
                    if (item.isScene) {
                        sign.visibility = View.VISIBLE
                        status.text = item.enrollment
                    } else {
                        sign.visibility = View.GONE
                        status.text = item.num
                    }
                }
                "live", "record" -> {
                    if (item.isScene) {
                        // For live and record, isOnlySale is checked only when isScene is true; a
                        // non-scene item shows num whatever isOnlySale holds.
                        if (item.isOnlySale) {
                            sign.visibility = View.VISIBLE
                            status.text = item.enrollment
                        } else {
                            sign.visibility = View.GONE
                            status.text = item.num
                        }
                    } else {
                        sign.visibility = View.GONE
                        status.text = item.num
                    }
                }
                "clipped" -> {
                    sign.visibility = View.GONE
                    status.text = item.num
                }
            }
            // Visibility is read back from the view rather than from a branch result, so this must
            // run after the when. For example, a timing scene item makes sign VISIBLE, so status
            // is CENTER; a clipped item hides the sign, so status is BOTTOM.
            status.gravity = (if (sign.visibility == View.VISIBLE) Gravity.CENTER else Gravity.BOTTOM)
        }
    }

    private object SearchLiveSpeechInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchLiveSpeechBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSearchLiveSpeechBinding =
            ItemSearchLiveSpeechBinding.inflate(inflater, parent, attachToParent)
    }
}
