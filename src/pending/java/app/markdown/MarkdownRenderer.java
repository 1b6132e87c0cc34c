/*
 * Turns markdown from a stream, reader or string into a Spanned by passing it to MarkdownParser
 * together with an ImageTagHandler bound to the target TextView and image getter. Each entry point
 * builds a fresh parser and handler, so separate calls share no state.
 */
package app.markdown;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;

import style.ImageTagHandler;

public class MarkdownRenderer {

    public static Spanned fromStream(InputStream source, Html.ImageGetter imgGetter, TextView tv) {
        MarkdownParser m = new MarkdownParser(source, new ImageTagHandler(tv, imgGetter));
        try {
            // An IOException is printed and turned into a null result here and in the other two
            // entry points, so callers must handle null rather than a thrown error.
            return m.parse();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Spanned fromReader(BufferedReader reader, Html.ImageGetter imgGetter, TextView tv) {
        MarkdownParser m = new MarkdownParser(reader, new ImageTagHandler(tv, imgGetter));
        try {
            return m.parse();
        } catch (IOException e) {
            e.printStackTrace();
            return null;

        }
    }

    public static Spanned fromString(String markdown, Html.ImageGetter imgGetter, TextView tv) {
        MarkdownParser m = new MarkdownParser(markdown, new ImageTagHandler(tv, imgGetter));
        try {
            return m.parse();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
