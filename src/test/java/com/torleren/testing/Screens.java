package com.torleren.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Helpers shared by the tests and the start command: run the main looper while background work finishes, read a screen. */
public final class Screens {
    private Screens() {
    }

    /** Idles the main looper until {@code activity} has started an activity (returned), or the time is up (null). */
    public static Intent awaitStarted(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    /** The texts the screen shows, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The colour of the first shown text view showing {@code text}, or 0 when none shows it. */
    public static int textColor(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return 0;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return ((TextView) v).getCurrentTextColor();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            int found = textColor(((ViewGroup) v).getChildAt(i), text);
            if (found != 0) return found;
        }
        return 0;
    }

    /** Whether a shown text view showing {@code text} is wide enough for all of it (not cut short by its neighbours); needs native graphics. */
    public static boolean fitsWhole(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            TextView t = (TextView) v;
            return t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight() >= t.getPaint().measureText(text);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (fitsWhole(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Whether {@code v} is shown with a size and lies wholly inside its window (not piled at 0 size or pushed out). */
    public static boolean onScreen(View v) {
        if (v == null || !v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0) return false;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        return at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight();
    }

    /** Whether the list's first two rows are both on screen, the second below the first. */
    public static boolean twoRowsOnScreen(ViewGroup list) {
        if (list == null || list.getChildCount() < 2) return false;
        View first = list.getChildAt(0), second = list.getChildAt(1);
        return onScreen(first) && onScreen(second) && second.getY() >= first.getY() + first.getHeight();
    }

    /** How {@code v} draws itself (Robolectric's native graphics draw real pixels). */
    public static Bitmap drawn(View v) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether two colours are told apart at a glance: one of their channels differs by a quarter of its range or more. */
    public static boolean apart(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) >= 64 || Math.abs(Color.green(a) - Color.green(b)) >= 64
                || Math.abs(Color.blue(a) - Color.blue(b)) >= 64;
    }

    /** Draws the activity's window into a PNG file (Robolectric's native graphics draw real pixels). */
    public static void screenshot(Activity activity, File file) throws Exception {
        Bitmap bitmap = drawn(activity.getWindow().getDecorView());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
