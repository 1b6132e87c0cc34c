// Stand-in for zzhoujay RichText, which no registry serves: the members the app calls only. It parses the text as HTML (android.text.Html) and shows it as styled text; images show as their placeholders and report clicks.
package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;
import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Rich text shown in a TextView; instances are grouped by the tag they were bound to. */
public final class RichText {
    private static final Map<Object, List<WeakReference<TextView>>> BOUND = new HashMap<>();
    private static File cacheDir;

    private final TextView target;

    private RichText(TextView target) {
        this.target = target;
    }

    public static RichTextConfig from(String source) {
        return new RichTextConfig(source);
    }

    public static RichTextConfig fromHtml(String source) {
        return new RichTextConfig(source);
    }

    /**
     * Parsed as HTML like the other entry points, so Markdown syntax shows as literal text rather
     * than being rendered as in the library.
     */
    public static RichTextConfig fromMarkdown(String source) {
        return new RichTextConfig(source);
    }

    /**
     * Only remembers the folder; this stub fetches and caches no image, so nothing is written
     * there.
     */
    public static void initCacheDir(File dir) {
        cacheDir = dir;
    }

    public static File getCacheDir() {
        return cacheDir;
    }

    /** Releases every text bound to [tag]: the views keep their text but lose their click handling. */
    public static synchronized void clear(Object tag) {
        List<WeakReference<TextView>> views = BOUND.remove(tag);
        if (views == null) {
            return;
        }
        for (WeakReference<TextView> ref : views) {
            TextView v = ref.get();
            if (v != null) {
                v.setMovementMethod(null);
            }
        }
    }

    private static synchronized void bind(Object tag, TextView view) {
        if (tag == null) {
            return;
        }
        List<WeakReference<TextView>> views = BOUND.get(tag);
        if (views == null) {
            views = new ArrayList<>();
            BOUND.put(tag, views);
        }
        for (Iterator<WeakReference<TextView>> it = views.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
        views.add(new WeakReference<>(view));
    }

    public TextView getTarget() {
        return target;
    }

    public static final class RichTextConfig {
        private final String source;
        private Object tag;
        private OnImageClickListener imageClickListener;
        private Callback doneCallback;

        RichTextConfig(String source) {
            this.source = source == null ? "" : source;
        }

        public RichTextConfig bind(Object tag) {
            this.tag = tag;
            return this;
        }

        public RichTextConfig imageClick(OnImageClickListener listener) {
            this.imageClickListener = listener;
            return this;
        }

        public RichTextConfig done(Callback callback) {
            this.doneCallback = callback;
            return this;
        }

        @SuppressWarnings("deprecation")
        private Spanned parse() {
            return Build.VERSION.SDK_INT >= 24
                    ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
                    : Html.fromHtml(source);
        }

        public RichText into(TextView textView) {
            SpannableStringBuilder text = new SpannableStringBuilder(parse());
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            final List<String> urls = new ArrayList<>(images.length);
            for (ImageSpan span : images) {
                urls.add(span.getSource());
            }
            if (imageClickListener != null && images.length > 0) {
                final OnImageClickListener listener = imageClickListener;
                for (int i = 0; i < images.length; i++) {
                    final int position = i;
                    text.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            listener.imageClicked(urls, position);
                        }
                    }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(text);
            RichText.bind(tag, textView);
            if (doneCallback != null) {
                // Images are not fetched here, so the text is complete once it is set.
                doneCallback.done(true);
            }
            return new RichText(textView);
        }
    }
}
