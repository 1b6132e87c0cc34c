/*
 * Builds one pager page per User: instantiateItem inflates a card, fills its title, end time and
 * styled count, adds it to the container and returns the view itself as the page key.
 * isViewFromObject matches by identity against that returned view, and destroyItem casts the key
 * back to a View to remove it, so all three rely on the key being the page View.
 */
package com.torleren.ui.vip.newVip.assets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.vip.newVip.assets.User;
import com.torleren.component_list.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class GiveAwayViewPagerAdapter extends PagerAdapter {
    /**
     * Held by reference, and getCount reads its size on each call, so the pager must be told of
     * list changes through notifyDataSetChanged.
     */
    private final ArrayList<User> users;
    private final Context context;

    public GiveAwayViewPagerAdapter(ArrayList<User> users, Context context) {
        this.users = users;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @NotNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_head_assets_give_away, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvEndTime = view.findViewById(R.id.tv_endTime);
        TextView tvFrequency = view.findViewById(R.id.tv_frequency);
        User item = users.get(position);
        tvTitle.setText(item.getTitle());
        String eTime = context.getString(R.string.assetsGiveAway_end_time ,item.getEtime());
        tvEndTime.setText(eTime);
        // INVISIBLE rather than GONE keeps the end-time row's space in the card; each branch also
        // reports the change to VdsAgent.
        if(users.get(position).isETimeHide()){
            tvEndTime.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(tvEndTime, View.INVISIBLE);
        }else {
            tvEndTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvEndTime, View.VISIBLE);
        }
        SpannableString frequency = new SpannableString(context.getString(R.string.assetsGiveAway_num, item.getNum()));
        // Spans cover only the digits and assume the formatted text places the count at index 2:
        // for num 120, length is 3, so characters 2 to 4 get 15dp size, the highlight colour and
        // bold. The text must be at least 2+length characters long or setSpan throws.
        int length = Integer.toString(item.getNum()).length();
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);
        frequency.setSpan(sizeSpan,2,2+length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        frequency.setSpan(new ForegroundColorSpan(0xFFFFD87A),2,2+length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        frequency.setSpan(new StyleSpan(Typeface.BOLD),2,2+length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFrequency.setText(frequency);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return view == object;
    }
}
