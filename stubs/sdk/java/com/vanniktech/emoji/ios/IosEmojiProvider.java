// Stand-in: the emoji image provider (com.vanniktech:emoji-ios is not served here); it offers no emoji categories.
package com.vanniktech.emoji.ios;

import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.EmojiCategory;

public final class IosEmojiProvider implements EmojiProvider {
    @Override
    public EmojiCategory[] getCategories() {
        return new EmojiCategory[0];
    }
}
