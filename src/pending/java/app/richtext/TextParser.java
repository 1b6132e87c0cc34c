/*
 * Implements SpannedParser by passing the source and the held TextView to
 * MarkdownRenderer.fromString, with null as the middle argument.
 */
package app.richtext;

import android.text.Spanned;
import android.widget.TextView;

import app.markdown.MarkdownRenderer;

/**
 * 文本解析器
 */
public class TextParser implements SpannedParser {

    public TextParser(TextView textView) {
        this.textView = textView;
    }

    public TextView textView;

    @Override
    public Spanned parse(String source) {
        return MarkdownRenderer.fromString(source, null, textView);
    }
}
