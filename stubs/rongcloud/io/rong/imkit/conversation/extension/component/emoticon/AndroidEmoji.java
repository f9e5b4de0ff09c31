// Stand-in for RongCloud IMKit's AndroidEmoji: marks up emoji in a text; here the platform draws them, so
// the text comes back as it is.
package io.rong.imkit.conversation.extension.component.emoticon;

import android.text.SpannableStringBuilder;

public class AndroidEmoji {
    public static CharSequence ensure(String text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }
}
