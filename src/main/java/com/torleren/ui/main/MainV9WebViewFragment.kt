/*
 * A web view fragment that loads a given url and shows a title bar. The bar starts with the title
 * passed to create, and later titles reported by the page replace it unless they begin with one of
 * two ignored prefixes.
 */
package com.torleren.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.component_main.databinding.FragmentMainV9WebViewBinding
import com.torleren.util.kotlin.KeyValueProperty
import statusbar.StatusBarUtils

class MainV9WebViewFragment : MainWebViewFragment() {

    companion object {
        /**
         * When omitted, title defaults to an empty string, while an explicit null leaves the bar's
         * text null; both values are stored through KeyValueProperty before the fragment is
         * attached.
         */
        fun create(url: String, title: String? = "") = MainV9WebViewFragment().also { it.url = url; it.defaultTitle = title }
    }

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentMainV9WebViewBinding

    /**
     * Title shown until the page reports its own; set by create.
     */
    var defaultTitle: String? by KeyValueProperty("title")



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding=FragmentMainV9WebViewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The status bar is only recolored while this fragment is actually shown, so a hidden tab
        // does not overwrite it.
        if (isVisible) {
            val activity = requireActivity()
           StatusBarUtils.setStatusBarColor(activity,0x33000000)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.titleText.text=defaultTitle
    }


    override fun onTitleReceived(title: String?) {
        // Matching titles are ignored and the bar keeps its previous text, but super is still
        // notified in every case.
        if (title?.startsWith("data:text/html,") == true || title?.startsWith("示例频道") == true) {

        } else {
            viewBinding.titleText.text=title
        }
        super.onTitleReceived(title)

    }
}
