// Stand-in for the Polyv demo UI (not served by any registry): the chat message list.
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class PolyvChatRecyclerView extends RecyclerView {
    public PolyvChatRecyclerView(Context context) { super(context); }

    public PolyvChatRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }
}
