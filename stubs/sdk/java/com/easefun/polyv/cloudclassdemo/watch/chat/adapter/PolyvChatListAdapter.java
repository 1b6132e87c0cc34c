// Stand-in for the Polyv live demo UI (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclassdemo.watch.chat.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PolyvChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ChatTypeItem> chatTypeItems = new ArrayList<>();

    /** The rows shown, in order; callers add to it and then notify. */
    public List<ChatTypeItem> getChatTypeItems() { return chatTypeItems; }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatTypeItem item = chatTypeItems.get(position);
        CharSequence text = item.object instanceof CharSequence ? (CharSequence) item.object : null;
        if (text == null) {
            try {
                Object[] objects = (Object[]) item.object.getClass().getMethod("getObjects").invoke(item.object);
                if (objects != null && objects.length > 0 && objects[0] instanceof CharSequence) text = (CharSequence) objects[0];
            } catch (Exception ignored) {
                text = String.valueOf(item.object);
            }
        }
        ((TextView) holder.itemView).setText(text);
    }

    @Override
    public int getItemCount() { return chatTypeItems.size(); }

    /** One chat list row: the message object, whether it is the user's own (1) or not (0), and its socket event. */
    public static class ChatTypeItem {
        public Object object;
        public int type;
        public String socketListen;

        public ChatTypeItem(Object object, int type, String socketListen) {
            this.object = object;
            this.type = type;
            this.socketListen = socketListen;
        }
    }
}
