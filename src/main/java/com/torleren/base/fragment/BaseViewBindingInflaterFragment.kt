/*
 * Inflates the view through a ViewBinding inflater supplied by the subclass and keeps the binding
 * while the view lives. The binding goes to onBindingCreated once the view exists and is cleared
 * when the view is destroyed.
 */
package com.torleren.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseViewBindingInflaterFragment<ViewBinding : androidx.viewbinding.ViewBinding> :
    BaseFragment() {

    /**
     * DataBinding/ViewBinding
     * */
    var binding: ViewBinding? = null

    /**
     * Inflate[ViewBinding]
     * */
    abstract fun getBindingInflater(): (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> ViewBinding

    /**
     * 在onViewCreated中回调，传入已创建的[ViewBinding]
     * */
    abstract fun onBindingCreated(view: ViewBinding, savedInstanceState: Bundle?)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return getBindingInflater().invoke(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy. Reads after this point see
        // null.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion relies on onCreateView having stored the binding. A subclass that
        // overrides onCreateView without setting it fails here.
        onBindingCreated(binding!!, savedInstanceState)
    }
}
