// Stand-in for zzhoujay RichText, which no registry serves: the members the app calls only. Told once the text is set.
package com.zzhoujay.richtext.callback;

public interface Callback {
    void done(boolean imageLoadDone);
}
