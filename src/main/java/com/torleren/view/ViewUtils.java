/*
 * Static view helpers: screen bounds, a touch hit test, the offset to an ancestor, theme colour
 * lookups and a readable id description. `isTouchInView` builds on `getBoundsOnScreen` by testing
 * the event's raw screen coordinates.
 */
package com.torleren.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.R;

public class ViewUtils {
    /**
     * 获取view在屏幕上的Rect.
     */
    public static RectF getBoundsOnScreen(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // A view at screen (40,300) that is 100 wide and 50 high gives (40,300,140,350).
        return new RectF(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
    }

    /**
     * 获取按压效果色 colorControlHighlight
     */
    @ColorInt
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static int getColorControlHighlight(Context context) {
        int theme = context.getApplicationInfo().theme;
        TypedArray colorControlHighlight = context.obtainStyledAttributes(theme, new int[]{android.R.attr.colorControlHighlight});
        // 0x1a000000 is returned when the application theme does not resolve the attribute.
        int mask = colorControlHighlight.getColor(0, 0x1a000000);
        // The colour must be read before `recycle()`, since the array may not be used after it.
        colorControlHighlight.recycle();
        return mask;
    }

    public static float[] getOffsetToAncestor(@NonNull View target, @NonNull ViewParent ancestor) {
        float x = 0, y = 0;
        View view = target;
        // The loop sums each view's position, translation included, up to but not including
        // `ancestor`, and returns (0,0) when target is the ancestor. `ancestor` must be on
        // target's parent chain; otherwise the walk reaches a parent that is not a View, or null,
        // and throws.
        while (view != ancestor) {
            x += view.getX();
            y += view.getY();
            view = (View) view.getParent();
        }
        return new float[]{x, y};
    }

    /**
     * 获取主题色
     */
    @ColorInt
    public static int getColorPrimary(Context context) {
        TypedArray appTheme = context.obtainStyledAttributes(context.getApplicationInfo().theme, new int[]{R.attr.colorPrimary});
        // Falls back to black when the theme lacks `colorPrimary`.
        int color = appTheme.getColor(0, Color.BLACK);
        appTheme.recycle();
        return color;
    }


    /**
     * 返回view的id name.
     */
    public static String getViewIdName(View view) {
        int id = view.getId();
        StringBuilder sb = new StringBuilder();
        // A view without an id yields an empty string.
        if (id == View.NO_ID) {
            return sb.toString();
        }
        sb.append(" #");
        sb.append(Integer.toHexString(id));
        Resources r = view.getContext().getResources();
        String pkgname;
        // The top byte is the resource package id. For example, 0x7f0a0012 & 0xff000000 =
        // 0x7f000000 maps to "app" without a lookup.
        switch (id & 0xff000000) {
            case 0x7f000000:
                pkgname = "app";
                break;
            case 0x01000000:
                pkgname = "android";
                break;
            default:
                try {
                    pkgname = r.getResourcePackageName(id);
                } catch (Resources.NotFoundException e) {
                    // If the package cannot be resolved, the view's own `toString()` follows the
                    // hex id.
                    sb.append(view.toString());
                    return sb.toString();
                }
                break;
        }
        String typename;
        String entryname;
        try {
            typename = r.getResourceTypeName(id);
            entryname = r.getResourceEntryName(id);
            // The result looks like " #7f0a0012 app:id/title".
            sb.append(" ");
            sb.append(pkgname);
            sb.append(":");
            sb.append(typename);
            sb.append("/");
            sb.append(entryname);
        } catch (Resources.NotFoundException e) {
            sb.append(view.toString());
        }
        return sb.toString();
    }

    /**
     * 判断点击事件是否在view内。
     */
    public static boolean isTouchInView(View view, MotionEvent event) {
        float[] locations = new float[]{event.getRawX(), event.getRawY()};
        // Raw coordinates are screen coordinates, matching `getLocationOnScreen`. The right and
        // bottom edges count as outside.
        return getBoundsOnScreen(view).contains(locations[0], locations[1]);
    }
}
