// Stand-in for zzhoujay RichText, which no registry serves: the members the app calls only. It parses the text as HTML (android.text.Html) and shows it as styled text; images show as their placeholders and report clicks.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
