package download

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Keeps track of local content: which fragment an activity shows as its content, and whether a
 * local file (e.g. a picked or downloaded image) is still there.
 */
object DownloadStateHub {

    /** activity -> the content fragment it placed; both held weakly so nothing leaks */
    private val contentFragments = WeakHashMap<Activity, WeakReference<Fragment>>()

    /** Records [fragment] as the content of [activity], replacing any earlier one. */
    @JvmStatic
    fun bind(activity: Activity, fragment: Fragment) {
        contentFragments[activity] = WeakReference(fragment)
    }

    /** The content fragment bound to [activity], if it is still alive. */
    @JvmStatic
    fun contentFragmentOf(activity: Activity): Fragment? = contentFragments[activity]?.get()

    /** Whether the file behind [uri] (file:// or content://) exists on this device. */
    @JvmStatic
    fun isDownloaded(context: Context, uri: Uri): Boolean =
        if (uri.scheme == null || uri.scheme == "file") {
            uri.path?.let { java.io.File(it).exists() } ?: false
        } else {
            DocumentFile.fromSingleUri(context, uri)?.exists() ?: false
        }
}
