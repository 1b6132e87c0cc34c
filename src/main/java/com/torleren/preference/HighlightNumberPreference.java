/*
 * A Preference that shows a numeric badge beside its title. setBadgeNumber stores the count and
 * calls notifyChanged, which causes the row to be bound again. onBindViewHolder then finds the
 * badge view in the row, or inflates a badge layout into the title's RelativeLayout parent if none
 * exists, and shows the number, or hides the badge for 0. The drag-dismiss delegate reaches the
 * badge only during binding, so a change to it takes effect at the next bind.
 */
package com.torleren.preference;

import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;
import androidx.preference.PreferenceViewHolder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.preference.Preference;

import cn.bingoogolapple.badgeview.BGABadgeable;
import cn.bingoogolapple.badgeview.BGADragDismissDelegate;

import com.torleren.lib_libraryhelper.R;

public class HighlightNumberPreference extends Preference {

    public BGADragDismissDelegate dragDismissDelegate;
    public int badgeNumber = 0;

    public HighlightNumberPreference(Context context) {
        this(context, null);
    }

    public HighlightNumberPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HighlightNumberPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HighlightNumberPreference(Context context, AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setDragDismissDelegate(BGADragDismissDelegate dragDismissDelegate) {
        this.dragDismissDelegate = dragDismissDelegate;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View titleView = holder.findViewById(android.R.id.title);
        if (titleView != null) {
            BGABadgeable badgeView = (BGABadgeable) holder.findViewById(R.id.preference_badge);
            // The inflation happens only once per row view, because later binds find the existing
            // badge by id. If the title's parent is not a RelativeLayout, no badge is shown.
            if (badgeView == null && titleView.getParent() instanceof RelativeLayout) {
                LayoutInflater.from(getContext()).inflate(R.layout.preference_highlight_number_include, (RelativeLayout) titleView.getParent());
                badgeView = (BGABadgeable) holder.findViewById(R.id.preference_badge);
            }
            if (badgeView != null) {
                badgeView.setDragDismissDelegate(dragDismissDelegate);
                // Only 0 hides the badge; negative numbers are still shown as text.
                if (badgeNumber == 0) {
                    badgeView.hiddenBadge();
                } else {
                    badgeView.showTextBadge(String.valueOf(badgeNumber));
                }
            }
        }
    }

    public void setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        notifyChanged();
    }
}
