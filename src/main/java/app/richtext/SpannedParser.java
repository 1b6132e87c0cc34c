/*
 * Turns a source string into styled Spanned text, as TextParser does through its renderer.
 */
package app.richtext;

import android.text.Spanned;

/**
 * 生成Spanned
 */
public interface SpannedParser {
    Spanned parse(String source);
}
