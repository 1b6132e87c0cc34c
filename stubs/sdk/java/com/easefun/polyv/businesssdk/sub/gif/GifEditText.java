// Stand-in for the Polyv SDK (not served by any registry): an edit text (the SDK one also shows GIF emoji).
package com.easefun.polyv.businesssdk.sub.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class GifEditText extends EditText {
    public GifEditText(Context context) { super(context); }

    public GifEditText(Context context, AttributeSet attrs) { super(context, attrs); }
}
