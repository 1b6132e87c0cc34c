/*
 * Preference that shows or hides a badge view beside its title according to a highlight flag.
 * setHighlighted stores the flag and asks the list to rebind the row. onBindViewHolder then finds
 * the badge and sets its visibility. When the row layout has no badge and the title sits in a
 * RelativeLayout, it first inflates one into that parent.
 */
package com.torleren.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.torleren.lib_base.R;

public class HighlightPreference extends Preference {
    public HighlightPreference(Context context) {
        this(context, null);
    }

    public HighlightPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HighlightPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HighlightPreference(Context context, AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Writing this field directly does not rebind the row; call setHighlighted so the badge on
     * screen follows the new value.
     */
    public boolean highlighted = false;

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View titleView = holder.findViewById(android.R.id.title);
        if (titleView != null) {
            View badgeView = holder.findViewById(R.id.preference_badge);
            // Passing the parent as root attaches the inflated badge to it, so the lookup just
            // below finds it. When the title's parent is any other layout type, no badge is added
            // and nothing is shown.
            if (badgeView == null && titleView.getParent() instanceof RelativeLayout) {
                // 布局中没有角标时，把角标加入标题所在的 RelativeLayout
                LayoutInflater.from(this.getContext()).inflate(R.layout.preference_highlight_include,
                        ((RelativeLayout) titleView.getParent()));
                badgeView = holder.findViewById(R.id.preference_badge);
            }
            if (badgeView != null) {
                // GONE rather than INVISIBLE, so an unhighlighted row keeps no empty space for the
                // badge.
                badgeView.setVisibility(highlighted ? View.VISIBLE : View.GONE);
            }
        }
    }
}
