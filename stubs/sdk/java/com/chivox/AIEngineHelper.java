// Stand-in for the Chivox SDK helper (not served by any registry): copies a named asset into the app's files directory once and returns that file.
package com.chivox;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AIEngineHelper {

    private AIEngineHelper() {
    }

    /**
     * The asset {@code name} copied to the files directory (copied again when {@code overwrite});
     * the target file is returned even when the asset is missing.
     */
    public static File extractResourceOnce(Context context, String name, boolean overwrite) {
        File target = new File(context.getFilesDir(), name);
        if (target.exists() && !overwrite) {
            return target;
        }
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // No such asset: the caller gets the (absent) target path.
        }
        return target;
    }
}
