/*
 * Hosts a toolbar and one content fragment of type F in a shared layout. After a state restore,
 * the content fragment is reused from the child manager by tag. Otherwise it is created and placed
 * in the content container. Either way, it is then bound to DownloadStateHub with the activity and
 * kept in mFragment.
 */
package com.torleren.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.torleren.component_base.R
import download.DownloadStateHub

/**
 * 盛装[Toolbar]与主要功能性子[Fragment]
 * */
abstract class BaseToolbarFragment<F : Fragment>(private val addToActivityToolbar: Boolean) :
    BaseFragment() {

    lateinit var mFragment: F

    lateinit var toolbar: Toolbar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.unite_activity, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        // Happens only when the flag was passed and the activity is an AppCompatActivity.
        // Otherwise the toolbar stays local to this fragment.
        if (addToActivityToolbar)
            (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)

        @Suppress("UNCHECKED_CAST")
        val fragment: F = (if (savedInstanceState != null) {
            childFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        } else {
            null
        }) as? F ?: createFragment().also {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_content, it, FRAGMENT_TAG)
                .commit()
        }
        // Runs on every onViewCreated, so a recreated view binds again.
        DownloadStateHub.bind(requireActivity(), fragment)
        this.mFragment = fragment
    }

    abstract fun createFragment(): F

    companion object {
        const val FRAGMENT_TAG = "Fragment"
    }
}
