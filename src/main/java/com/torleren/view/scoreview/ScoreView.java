package com.torleren.view.scoreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Countdown digit card: shows the digits it is given, such as the
 * "001" days and "05" seconds of a live's countdown, centred on one line.
 */
public class ScoreView extends AppCompatTextView {

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
    }
}
