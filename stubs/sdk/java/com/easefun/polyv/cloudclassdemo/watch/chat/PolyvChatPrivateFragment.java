// Stand-in for the Polyv demo UI (not served by any registry): the private (question) chat page, only the members the app calls.
package com.easefun.polyv.cloudclassdemo.watch.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.cloudclassdemo.watch.chat.adapter.PolyvChatListAdapter;

public class PolyvChatPrivateFragment extends PolyvChatBaseFragment {
    protected View rootView;
    protected EditText inputEditText;
    protected RecyclerView chatRecyclerView;
    protected PolyvChatListAdapter chatListAdapter = new PolyvChatListAdapter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        inputEditText = findFirst(view, EditText.class);
        chatRecyclerView = findFirst(view, RecyclerView.class);
        if (chatRecyclerView != null) {
            chatRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            chatRecyclerView.setAdapter(chatListAdapter);
        }
    }

    /** Leaves the input: clears its focus and hides the soft keyboard. */
    protected void resetInputState() {
        if (inputEditText == null) return;
        inputEditText.clearFocus();
        InputMethodManager imm = (InputMethodManager) inputEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }

    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
