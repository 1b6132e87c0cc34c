/*
 * Shows one ticket order passed in through the launching Intent. The order is bound to the layout,
 * its cover image is loaded into the header, and a QR code is drawn when the order carries one.
 * createIntent wraps the order with Parceler under a key that onCreate unwraps, so the screen is
 * meant to be started through it. The close button is pushed below the status bar and is shown
 * only while the scroll view is near its top.
 */
package com.torleren.ui.ticketDetail;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import com.bumptech.glide.g.b.f_2;
import com.bumptech.glide.load.b.c_2;
import com.bumptech.glide.q;
import com.torleren.R;
import com.torleren.base.activity.BaseActivity2;
import com.torleren.bean.ticket.TicketOrder;
import com.torleren.databinding.TicketOrderDetailBinding;
import com.torleren.util.CombineUtil;
import com.torleren.util.DisplayUtil;
import com.torleren.util.GlideUtil;
import com.torleren.util.qrcode.QrCodeUtil;

import org.parceler.Parcels;

public class TicketOrderDetailActivity extends BaseActivity2 {
    private static final String TICKET_ORDER_KEY = "ticketOrder";
    TicketOrderDetailBinding binding;
    TicketOrder order;

    public static Intent createIntent(Context context, TicketOrder order) {
        Intent intent = new Intent(context, TicketOrderDetailActivity.class);
        // onCreate reads this same key and dereferences the order without a null check, so an
        // Intent built any other way fails at startup.
        intent.putExtra(TICKET_ORDER_KEY, Parcels.wrap(order));
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_order_detail);

        // 初始化Intent
        order = (TicketOrder) Parcels.unwrap(getIntent().getParcelableExtra(TICKET_ORDER_KEY));

        // 设置ViewModel
        binding.setTicketOrder(order);

        // 设置状态栏高度
        DisplayUtil.setStatusBarHeight(binding.statusBar);

        binding.closeButton.setOnClickListener(v -> finish());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.closeButton.getLayoutParams();
        // Shifts the button down by the status bar height so it sits below the bar; for example, a
        // 16px top margin with a 24px status bar becomes 40px.
        layoutParams.setMargins(layoutParams.leftMargin,
                layoutParams.topMargin + DisplayUtil.getStatusBarHeight((Context) this),
                layoutParams.rightMargin,
                layoutParams.bottomMargin);

        // 设置顶部图片
        final q glide = GlideUtil.with(this);
        // When GlideUtil returns null, the cover is simply left unloaded and the rest of the
        // screen still builds.
        if (glide != null) {
            glide.a(order.getCover()).i().a(c_2.ALL).i().b(new f_2<Bitmap>(binding.cover) {
                @Override
                protected void a(Bitmap bitmap) {
                    // The loaded bitmap is wrapped with START|TOP gravity, so it is anchored to
                    // the top-left corner instead of being centred.
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    drawable.setGravity(Gravity.START | Gravity.TOP);
                    // The header is filled with the colour of the image's bottom-right pixel, for
                    // example getPixel(399, 199) for a 400x200 bitmap, so header area not covered
                    // by the image takes that edge colour.
                    binding.header.setBackgroundColor(bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() - 1));
                    a().setImageDrawable(drawable);
                }
            });
        }

        // 设置二维码
        if (!TextUtils.isEmpty(order.getQrcode())) {
            // The QR bitmap is generated at the QR view's layout width and height, and the result
            // is handed to setImageBitmap.
            CombineUtil.combine(() -> QrCodeUtil.createQrCode(order.getQrcode(),
                            binding.qrCode.getLayoutParams().width, binding.qrCode.getLayoutParams().height),
                    binding.qrCode::setImageBitmap);
        }

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Offsets up to 30px keep the close button visible, while 31px or more hides it;
                // scrolling back up shows it again.
                if (scrollY <= 30) {
                    binding.closeButton.show();
                } else {
                    binding.closeButton.hide();
                }
            }
        });
    }
}
