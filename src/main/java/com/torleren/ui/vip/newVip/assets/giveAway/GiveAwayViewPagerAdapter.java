/*
 * ViewPager adapter that shows one give-away page per User in the list. instantiateItem inflates a
 * page, fills in title, end time and a count whose digits are styled, adds it to the container and
 * returns the view itself as the page key. isViewFromObject matches on that identity, and
 * destroyItem removes the same view again.
 */
package com.torleren.ui.vip.newVip.assets.giveAway;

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

import com.torleren.bean.vip.newVip.assets.User;
import com.torleren.component_list.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class GiveAwayViewPagerAdapter extends PagerAdapter {
    public final ArrayList<User> users;
    public final Context context;


    public GiveAwayViewPagerAdapter(ArrayList<User> datas, Context context) {
        // The list is kept by reference and getCount reads its size on each call, so outside
        // changes need notifyDataSetChanged to reach the pager.
        users = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        // Identity check works because instantiateItem returns the page view itself as its key
        // object.
        return view == object;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        // Inflated with attachToRoot false, then added by hand at the end of this method, because
        // the pager expects instantiateItem to add the page itself.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_head_assets_give_away, container, false);
        TextView title = view.findViewById(R.id.tv_title);
        TextView eTime = view.findViewById(R.id.tv_endTime);
        TextView num = view.findViewById(R.id.tv_frequency);
        User user = users.get(position);
        title.setText(user.getTitle());
        eTime.setText(context.getString(R.string.assetsGiveAway_end_time, user.getEtime()));
        // INVISIBLE rather than GONE keeps the end-time line's space, so page layouts line up
        // whether or not it shows.
        if (users.get(position).isETimeHide()) {
            eTime.setVisibility(View.INVISIBLE);
        } else {
            eTime.setVisibility(View.VISIBLE);
        }

        //数字部分加大、改色、加粗
        SpannableString spannableString = new SpannableString(context.getString(R.string.assetsGiveAway_num, user.getNum()));
        // Digit count of the number: 125 gives 3, so the spans cover characters 2 to 5. The
        // formatted string must place the number starting at index 2 for the styling to land on
        // it.
        int length = Integer.toString(user.getNum()).length();
        // The second argument true makes 15 a dip size, so it scales with screen density.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
        spannableString.setSpan(absoluteSizeSpan, 2, length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffffd87a);
        spannableString.setSpan(foregroundColorSpan, 2, length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The bold span is exclusive at both ends while the size and colour spans include their
        // start; this only matters if text is later inserted at the span edges.
        spannableString.setSpan(styleSpan, 2, length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        num.setText(spannableString);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
        // The object is the view that instantiateItem added, so removing it undoes that add.
        container.removeView((View) object);
    }
}
