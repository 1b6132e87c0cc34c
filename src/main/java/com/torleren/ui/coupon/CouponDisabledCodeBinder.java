/*
 * Binds a String item to a centered, fixed label built in code that heads the disabled-code
 * section of the coupon list. The item's text is never shown, and each time a row is attached its
 * width is forced to fill the parent.
 */
package com.torleren.ui.coupon;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torleren.adapter.ViewHolder;
import com.torleren.binder.BaseBinder;
import com.torleren.component_list.R;
import com.torleren.util.DensityUtil;

import org.jetbrains.annotations.NotNull;

public class CouponDisabledCodeBinder extends BaseBinder<String, ViewHolder<String>> {

    @NotNull
    @Override
    public ViewHolder<String> inflateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        TextView textView = new TextView(viewGroup.getContext());
        // The 43dp top and 12dp bottom padding are converted to pixels by DensityUtil.
        textView.setPadding(0, DensityUtil.dp2px(43.0F), 0, DensityUtil.dp2px(12.0F));
        textView.setText(R.string.couponChoose_disabledCode);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.subTitle));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        return new ViewHolder<>(textView);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder<String> viewHolder, String s) {
    }

    @Override
    public void onViewAttachedToWindow(@NotNull ViewHolder<String> holder) {
        super.onViewAttachedToWindow(holder);
        // Layout params exist only after the RecyclerView has added the view, which is why the
        // width is set on attach and guarded against null.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.itemView.setLayoutParams(params);
        }
    }
}
