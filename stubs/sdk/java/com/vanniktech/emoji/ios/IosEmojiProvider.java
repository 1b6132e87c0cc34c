// Stand-in: the emoji image provider (com.vanniktech:emoji-ios is not served here); it offers one category with one emoji drawn by a plain framework image (EmojiManager.install refuses a provider without any).
package com.vanniktech.emoji.ios;

import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

public final class IosEmojiProvider implements EmojiProvider {
    @Override
    public EmojiCategory[] getCategories() {
        return new EmojiCategory[] {new EmojiCategory() {
            private final Emoji[] emojis = {new Emoji(0x1F600, new String[] {"grinning"}, android.R.drawable.star_on, false)};

            @Override
            public Emoji[] getEmojis() {
                return emojis;
            }

            @Override
            public int getIcon() {
                return android.R.drawable.star_on;
            }

            @Override
            public int getCategoryName() {
                return android.R.string.untitled;
            }
        }};
    }
}
