// Stand-in: EmojiLayoutView (the emoji panel of a later vanniktech emoji release; 0.8.0 has none). Called members only.
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Emoji panel that inserts the picked emoji into the edit text it is given. */
public class EmojiLayoutView extends FrameLayout {
    private EmojiEditText emojiEditText;

    public EmojiLayoutView(Context context) {
        super(context);
    }

    public EmojiLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The edit text that picked emojis go into. */
    public void setEmojiEditText(EmojiEditText editText) {
        this.emojiEditText = editText;
    }

    public EmojiEditText getEmojiEditText() {
        return emojiEditText;
    }
}
