/*
 * Rewrites the spans of a SpannableStringBuilder in place: links become LongClickableURLSpan and
 * images become DrawableImageSpan holding drawables from an ImageDrawableProvider. process first
 * checks for PlaceholderSpan markers. When they are present, the text is treated as already
 * converted, and the existing LongClickableURLSpan and DrawableImageSpan objects are rebuilt
 * instead of raw URLSpan and ImageSpan. Links are handled before images, and the result is the
 * number of image spans replaced, or zero when none were touched.
 */
package app.richtext;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;

import androidx.annotation.NonNull;

import com.zzhoujay.richtext.c_2;
import com.zzhoujay.richtext.e_2;
import com.zzhoujay.richtext.spans.LongClickableURLSpan;

import java.util.ArrayList;

import app.richtext.callback.ClickHandler;
import app.richtext.callback.ImageCallbacks;
import app.richtext.callback.ImageOptions;
import app.richtext.span.DrawableImageSpan;

public class SpanProcessor {
    /**
     * A marker with no behaviour. Only its presence matters here, and nothing in this class
     * attaches it.
     */
    public static class PlaceholderSpan {
    }

    public int process(@NonNull SpannableStringBuilder builder,
                @NonNull ImageDrawableProvider provider,
                e_2 config) {
        // Computed once and passed to both steps, so link and image handling always take the same
        // branch.
        boolean hasPlaceHolder = hasPlaceholderSpans(builder);
        processUrlSpans(builder, config, hasPlaceHolder);
        int preprocessImageCount = replaceImageSpans(builder, provider, config, hasPlaceHolder);
        return preprocessImageCount;
    }

    //移除所有占位Span
    public final void removePlaceholderSpans(@NonNull SpannableStringBuilder builder) {
        PlaceholderSpan[] placeholderSpans = builder.getSpans(0, builder.length(), PlaceholderSpan.class);
        // Every placeholder over the whole text is dropped. Without any, this does nothing.
        if (placeholderSpans != null && placeholderSpans.length > 0) {
            for (PlaceholderSpan placeholderSpan : placeholderSpans) {
                builder.removeSpan(placeholderSpan);
            }
        }
    }

    public final boolean hasPlaceholderSpans(@NonNull SpannableStringBuilder builder) {
        //查找占位Spans
        PlaceholderSpan[] placeholderSpans = builder.getSpans(0, builder.length(), PlaceholderSpan.class);
        return placeholderSpans != null && placeholderSpans.length > 0;
    }

    //将URLSpans替换为LongClickableURLSpan
    public final void processUrlSpans(@NonNull SpannableStringBuilder builder, e_2 config, boolean hasPlaceholders) {
        // processUrlSpan accepts a URLSpan, so these LongClickableURLSpan objects are URLSpan
        // subtypes and are unwrapped and rewrapped the same way.
        if (hasPlaceholders) {
            //已有占位Span时，重新处理已有的LongClickableURLSpan
            LongClickableURLSpan[] urlSpans = builder.getSpans(0, builder.length(), LongClickableURLSpan.class);
            if (urlSpans != null && urlSpans.length > 0) {
                for (LongClickableURLSpan urlSpan : urlSpans) {
                    processUrlSpan(builder, config, urlSpan);
                }
            }
        } else {
            // With config.m zero or above, links are converted. When it is negative, every URLSpan
            // is removed and the text stays plain.
            if (config.m >= 0) {
                URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
                if (urlSpans != null) {
                    for (URLSpan urlSpan : urlSpans) {
                        processUrlSpan(builder, config, urlSpan);
                    }
                }
            } else {
                URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
                if (urlSpans != null) {
                    for (URLSpan urlSpan : urlSpans) {
                        builder.removeSpan(urlSpan);
                    }
                }
            }
        }

    }

    //返回要处理图片的数量
    public final int replaceImageSpans(@NonNull SpannableStringBuilder builder, @NonNull ImageDrawableProvider provider, e_2 config, boolean hasPlaceholdersSpan) {
        if (hasPlaceholdersSpan) {
            //已经设置过占位Span,需要处理DrawableImageSpan
            DrawableImageSpan[] richTextImageSpans = builder.getSpans(0, builder.length(), DrawableImageSpan.class);
            if (richTextImageSpans != null && richTextImageSpans.length > 0) {
                for (DrawableImageSpan richTextImageSpan : richTextImageSpans) {
                    // Positions are read before removeSpan, because a removed span no longer has a
                    // start or end in the builder.
                    int start = builder.getSpanStart(richTextImageSpan);
                    int end = builder.getSpanEnd(richTextImageSpan);
                    builder.removeSpan(richTextImageSpan);
                    ImageOptions options = null;
                    ImageCallbacks imageCallbacks = null;
                    // Options and callbacks are attached only when config.m is strictly positive.
                    // With m equal to 0, links are still converted but images get null for both.
                    if (config.m > 0) {
                        options = config.n;
                        imageCallbacks = config.p;
                    }
                    Drawable drawable = provider.getDrawable(richTextImageSpan.getSource());
                    // A null drawable becomes a transparent ColorDrawable, so every replaced span
                    // still has something to draw.
                    if (drawable == null) {
                        drawable = new ColorDrawable(Color.TRANSPARENT);
                    }
                    // The new span is built from the old DrawableImageSpan rather than from a
                    // source list, and it keeps the same range.
                    DrawableImageSpan newRichTextImageSpan = new DrawableImageSpan(drawable, richTextImageSpan, options, imageCallbacks);
                    builder.setSpan(newRichTextImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The count covers every rebuilt span. An empty array falls through to return 0.
                return richTextImageSpans.length;
            }
        } else {
            // When config.l is true, raw ImageSpans are left untouched and the method returns 0.
            if (!config.l) {
                ImageSpan[] imageSpans = builder.getSpans(0, builder.length(), ImageSpan.class);
                if (imageSpans != null && imageSpans.length > 0) {
                    // One list object is passed to every new span along with its index i. When
                    // span i is built, the list holds sources 0 to i.
                    ArrayList<String> imageUrls = new ArrayList<>(imageSpans.length);
                    for (int i = 0; i < imageSpans.length; i++) {
                        ImageSpan imageSpan = imageSpans[i];
                        String url = imageSpan.getSource();
                        imageUrls.add(url);
                        int start = builder.getSpanStart(imageSpan);
                        int end = builder.getSpanEnd(imageSpan);
                        //移除该处的所有ClickableSpan
                        ClickableSpan[] clickableSpans = builder.getSpans(start, end, ClickableSpan.class);
                        if (clickableSpans != null && clickableSpans.length != 0) {
                            for (ClickableSpan clickableSpan : clickableSpans) {
                                builder.removeSpan(clickableSpan);
                            }
                        }
                        ImageOptions options = null;
                        ImageCallbacks imageCallbacks = null;
                        if (config.m > 0) {
                            options = config.n;
                            imageCallbacks = config.p;
                        }
                        Drawable drawable = provider.getDrawable(url);
                        if (drawable == null) {
                            //默认使用一个transparent drawable
                            drawable = new ColorDrawable(Color.TRANSPARENT);
                        }
                        DrawableImageSpan newRichTextImageSpan = new DrawableImageSpan(drawable, imageUrls, i, options, imageCallbacks);

                        // The old ImageSpan is removed only after its range and source are read,
                        // and the replacement covers the same characters.
                        builder.removeSpan(imageSpan);
                        builder.setSpan(newRichTextImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    return imageSpans.length;
                }
            }
        }
        return 0;
    }

    //将URL链接转换为LongClickableURLSpan
    public final void processUrlSpan(@NonNull SpannableStringBuilder builder, e_2 config, URLSpan urlSpan) {
        // Start and end are captured before removal for the same reason as with image spans.
        int start = builder.getSpanStart(urlSpan);
        int end = builder.getSpanEnd(urlSpan);
        builder.removeSpan(urlSpan);
        c_2 richTextURLSpan = new c_2(urlSpan.getURL());
        ClickHandler clickHandler = config.k;
        if (clickHandler != null) {
            // The handler, when config.k is set, receives the new c_2 right away during
            // processing, before it is wrapped, not when the link is clicked.
            clickHandler.handle(richTextURLSpan);
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the link does not widen
        // it.
        builder.setSpan(new LongClickableURLSpan(richTextURLSpan, config.o, config.q), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


}
