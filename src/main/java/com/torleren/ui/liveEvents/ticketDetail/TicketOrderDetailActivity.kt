/*
 * Shows one ticket order that arrives as a parcelable Intent extra. onCreate reads the order,
 * binds the layout, applies inset helpers and copies the order's fields into text views. The cover
 * loads through Glide as a bitmap, and its bottom-right pixel colours a background view. A scroll
 * listener toggles the back button by scroll offset, and a QR code, when the order has one, is
 * built on the IO dispatcher. createIntent builds the Intent with the extra that onCreate expects.
 */
package com.torleren.ui.liveEvents.ticketDetail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.ticket.TicketOrder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityTicketOrderDetailBinding
import com.torleren.util.glide.applyDefaultOptions
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.util.qrcode.QrCodeUtil
import com.torleren.view.WindowInsetsPadding.applyBottomPaddingInsets
import com.torleren.view.WindowInsetsPadding.applyTopMarginInsets
import com.torleren.viewModel.withHttpScheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 门票订单详细页面
 */
class TicketOrderDetailActivity : StatisticsActivity() {

    companion object {
        /**
         * Shared key between createIntent and onCreate; an Intent without it makes onCreate finish
         * at once.
         */
        internal const val EXTRA_TICKET_ORDER = "ticketOrder"

        /**
         * 创建启动Intent
         */
        @JvmStatic
        fun createIntent(context: Context, ticketOrder: TicketOrder): Intent {
            return Intent(context, TicketOrderDetailActivity::class.java).apply {
                putExtra(EXTRA_TICKET_ORDER, ticketOrder)
            }
        }


        private fun onBackClicked(activity: TicketOrderDetailActivity, view: View) {
            // The back button's only action is to close this activity; the view argument is not
            // read.
            activity.finish()
        }


        private fun onScrollToolbarChanged(
            binding: ActivityTicketOrderDetailBinding,
            sc: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldX: Int,
            oldY: Int
        ) {
            // scrollY is the new vertical scroll offset. The first branch runs up to and including
            // 30 px, and the listener repeats the call on every scroll change.
            if (scrollY <= 30) {
                binding.fabBack.show()
            } else {
                // With scrollY 31 the button hides; scrolling back to 30 or less shows it again,
                // since show and hide are called on every change.
                binding.fabBack.hide()
            }
        }
    }

    /**
     * 订单
     */
    private lateinit var ticketOrder: TicketOrder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning finish() exits onCreate early, so no layout is bound and no listeners are set
        // when the order is missing.
        val ticketOrder = intent.getParcelableExtra<TicketOrder>(EXTRA_TICKET_ORDER) ?: return finish()
        this.ticketOrder = ticketOrder
        val binding = bindActivityWithBlock(R.layout.activity_ticket_order_detail, ActivityTicketOrderDetailBinding::bind)

        // The container gets bottom padding and the back button a top margin from the inset
        // helpers.
        applyBottomPaddingInsets(binding.llContainer)
        binding.fabBack.setOnClickListener { view -> onBackClicked(this, view) }
        applyTopMarginInsets(binding.fabBack)

        binding.svContainer.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { sc, scrollX, scrollY, oldX, oldY ->
                    onScrollToolbarChanged(binding, sc, scrollX, scrollY, oldX, oldY)
                }
        )
        // The cover string doubles as the transition name, so a shared-element transition can only
        // match a view given the same string elsewhere.
        ViewCompat.setTransitionName(binding.ivCover, ticketOrder.cover)
        val coverRequest =
                requestManagerFor(this)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .applyDefaultOptions().load(ticketOrder.cover.withHttpScheme())
        // A custom target replaces the default setResource so the bitmap can be wrapped and its
        // pixel sampled before display.
        coverRequest.into(object : BitmapImageViewTarget(binding.ivCover) {
            override fun setResource(resource: Bitmap?) {
                // A null resource leaves the image view and background as they are.
                resource ?: return
                val bitmapDrawable = BitmapDrawable(resources, resource)
                // Top-start gravity draws the bitmap at its natural size from the top-left corner
                // instead of scaling it.
                bitmapDrawable.gravity = Gravity.TOP or Gravity.START
                // 取图片右下角像素的颜色作为背景色
                binding.vBg.setBackgroundColor(resource.getPixel(resource.width - 1, resource.height - 1))
                view.setImageDrawable(bitmapDrawable)
            }
        })

        binding.tvNum.text = ticketOrder.num

        binding.tvTitle.text = ticketOrder.title
        ViewCompat.setTransitionName(binding.tvTitle, ticketOrder.title)

        binding.tvIdValue.text = ticketOrder.times
        binding.tvDateValue.text = ticketOrder.start_time
        binding.tvAddressValue.text = ticketOrder.address

        binding.tvOrderNoValue.text = ticketOrder.order_no
        // The string template turns the amount into text, whatever its declared type.
        binding.tvOrderPriceValue.text = "${ticketOrder.total_amount}"
        binding.tvCreateTimeValue.text = ticketOrder.ctime

        if (!TextUtils.isEmpty(ticketOrder.qrcode)) {
            // Launching on Main means setImageBitmap runs on the UI thread once the IO block
            // returns its bitmap.
            LifecycleScopeRegistry.coroutineScope(this).launch(Dispatchers.Main) {
                binding.ivQrCode.setImageBitmap(withContext(Dispatchers.IO) {
                    // 按二维码视图的布局尺寸生成二维码图片
                    QrCodeUtil.createQrCode(
                        ticketOrder.qrcode!!,
                        binding.ivQrCode.layoutParams.width,
                        binding.ivQrCode.layoutParams.height
                    )
                })
            }
        }
    }

}
