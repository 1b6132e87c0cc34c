/*
 * Binds a search result to a card with a cover, a title and a talker name. The title and talker
 * name are set right away, but the cover is loaded in a pre-draw callback, because the
 * top-anchored crop needs the view's measured width and height. A blank cover, or one starting
 * with "?", shows the placeholder instead. The Glide request takes one of three styles: no
 * animation for rounded image views, default options in power-save mode, and a cross-fade
 * otherwise.
 */
package search

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.base.app.EsApplication
import com.torleren.bean.search.SearchResultDetail
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchTiktokBinding
import com.torleren.util.PowerSaveModeUtil
import com.torleren.util.glide.applyDefaultOptions
import com.torleren.util.glide.crossFade
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.isContextDestroyed
import com.torleren.viewModel.withHttpScheme
import jp.wasabeef.glide.transformations.CropTransformation
import density.DensityUtils

abstract class TiktokBinder : ClickableViewBindingBinder<SearchResultDetail, ItemSearchTiktokBinding>(ItemSearchTiktokBinding::inflate) {
  companion object {
    /**
     * 5.5 dp converted to pixels once, from the application instance, when the companion is first
     * used.
     */
    val radiusPx: Int = DensityUtils.dpToPx(EsApplication.getEsInstance(), 5.5f)
  }
  override fun bindViewBinding(
    holder: ViewBindingHolder<SearchResultDetail, ItemSearchTiktokBinding>,
    binding: ItemSearchTiktokBinding,
    detail: SearchResultDetail
  ) {
    // Runs the base class binding before this class adds the cover load and text.
    super.bindViewBinding(holder, binding, detail)
    // Load the cover once the view is measured so the top crop matches its size
    binding.cover.doOnPreDraw {
      val imageView: ImageView = binding.cover
      val cover = detail.cover
      val placeholderRes = R.drawable.site_detail_recommend_077_1
      // A zero resource id leaves the placeholder null, so both the placeholder and the error
      // image become null.
      val placeholder = if (placeholderRes != 0) {
        ContextCompat.getDrawable(imageView.context, placeholderRes)
      } else {
        null
      }
      // The callback can run after the host is gone, so nothing is loaded or set on a destroyed
      // context.
      if (!imageView.isContextDestroyed) {
        if (!cover.isNullOrBlank() && !cover.startsWith("?")) {
          // The cover string also serves as the view's transition name.
          imageView.transitionName = cover
          val request = requestManagerFor(imageView).asDrawable()
            .load(withHttpScheme(cover))
            .placeholder(placeholder)
            .error(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
          // Checked in order, so a rounded image view never cross-fades, even outside power-save
          // mode.
          val styledRequest = if (imageView is RoundedImageView) {
            request.dontAnimate().applyDefaultOptions()
          } else if (PowerSaveModeUtil.isPowerSaveMode(imageView.context)) {
            request.applyDefaultOptions()
          } else {
            request.crossFade()
          }
          (if (imageView.adjustViewBounds) styledRequest.override(Int.MIN_VALUE) else styledRequest)
            .transform(
              CropTransformation(
                binding.cover.measuredWidth,
                binding.cover.measuredHeight,
                CropTransformation.CropType.TOP
              )
            )
            .into(imageView)
        } else {
          // Null, blank or "?"-prefixed covers fall back to the placeholder, which may itself be
          // null.
          imageView.setImageDrawable(placeholder)
        }
      }
    }

    // These run straight away, before the deferred cover load.
    binding.title.setText(detail.title)
    binding.talkerName.setText(detail.talkerName)
  }
}
