/*
 * Removes a view from its parent if that parent is a ViewGroup; otherwise does nothing.
 */
package app.player

import android.view.View
import android.view.ViewGroup

class ViewRemover {

    companion object {

        fun detachFromParent(view: View) {

            val parentViewGroup: ViewGroup? = view.parent as? ViewGroup
            parentViewGroup?.removeView(view)
        }
    }
}
