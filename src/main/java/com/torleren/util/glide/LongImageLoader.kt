/*
 * Loads a long image file as a list of bitmap pages and hands them to a LinearLayout or a
 * RecyclerView. Each load adds a headless TargetFragment to the given FragmentManager and builds a
 * downloadOnly Glide request from that fragment. It then picks a Bitmap.Config from the request's
 * options and delivers the result into a PageSplitTarget subclass, which passes the page list to
 * the caller's callback. The pages are tied to the fragment: once it detaches they are recycled,
 * so views showing them must not outlive it.
 */
package com.torleren.util.glide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.util.AppTaskExecutor
import com.torleren.util.kotlin.removeSelf
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.torleren.binder.BitmapBinder
import com.torleren.view.asyncinflater.ViewInflater
import java.io.File

class LongImageLoader {

    companion object {

        @JvmStatic
        fun loadIntoLayout(fragmentManager: FragmentManager, longImagePath: String, targetLayout: LinearLayout) {
            //调用【通用方法】进行加载，并在加载成功回调中，将Bitmap列表交给AsyncViewInflater填充到LinearLayout中
            load(fragmentManager, longImagePath) {
                ViewInflater.inflateAsync(targetLayout, it, BitmapBinder())
            }
        }

        @JvmStatic
        fun loadIntoRecycler(fragmentManager: FragmentManager, longImagePath: String, recyclerView: RecyclerView) {
            //调用【通用方法】进行加载，并在加载成功回调中，为RecyclerView设置显示分片Bitmap的Adapter
            load(fragmentManager, longImagePath) {
                recyclerView.adapter = LongImageRecyclerAdapter(it)
            }
        }

        /**
         * Turns PageSplitTarget's page callback into a plain lambda, so load can feed any
         * consumer.
         */
        private class BitmapListCallback(private val callback: (List<Bitmap>) -> Unit) : PageSplitTarget(1000) {
            override fun onPagesLoaded(bitmaps: List<Bitmap>) {
                callback(bitmaps)
            }
        }

        /**
         * commitNowAllowingStateLoss runs the transaction synchronously, so this must be called
         * where the FragmentManager is not already executing a transaction. Allowing state loss
         * lets a load started after state save still go ahead.
         */
        fun load(fm: FragmentManager, longImagePath: String, onLoaded: (List<Bitmap>) -> Unit) {
            val target = BitmapListCallback(onLoaded)
            // The TargetFragment holds the target and hosts its request. When it detaches, the
            // pages are recycled, so they live only as long as that fragment stays in fm.
            // Committed synchronously so the fragment is already attached to fm when the request
            // is built from it a few lines below.
            val parentFragment = TargetFragment(target)
            fm.beginTransaction().add(parentFragment, null).commitNowAllowingStateLoss()
            val builder = requestManagerFor(parentFragment)
                    .downloadOnly()
                    .load(longImagePath)
                    .apply {
                        dontTransform()
                        applyDefaultOptions()
                        // The request yields a file on disk, so the memory cache is skipped. DATA
                        // keeps the unmodified source file in the disk cache.
                        skipMemoryCache(true)
                        dontAnimate()
                        // Set after applyDefaultOptions, so this decode format replaces any format
                        // the defaults chose.
                        format(DecodeFormat.PREFER_RGB_565)
                        diskCacheStrategy(DiskCacheStrategy.DATA)
                    }
            // Picks the pages' Bitmap.Config from the final options. On API 26 and up with
            // hardware decoding allowed, it is HARDWARE. Otherwise it is ARGB_8888 only if the
            // decode format asks for it, else RGB_565. For example, on API 24 with the RGB_565
            // format set above, the result is RGB_565.
            val decode = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && builder.options.get(Downsampler.ALLOW_HARDWARE_CONFIG) == true -> Bitmap.Config.HARDWARE
                builder.options.get(Downsampler.DECODE_FORMAT) == DecodeFormat.PREFER_ARGB_8888 -> Bitmap.Config.ARGB_8888
                else -> Bitmap.Config.RGB_565
            }
            // Set before into() so the target already has its config when the file arrives.
            target.config = decode
            builder.into(target)
        }

        private fun loadConfigured(fm: FragmentManager, longImagePath: String, configure: (GlideRequestBuilder<File>.() -> Unit), onLoaded: (List<Bitmap>) -> Unit) {
            val target = BitmapListCallback(onLoaded)
            val parentFragment = TargetFragment(target)
            fm.beginTransaction().add(parentFragment, null).commitNowAllowingStateLoss()
            val builder = requestManagerFor(parentFragment)
                    .downloadOnly()
                    .load(longImagePath)
                    .apply(configure)
            val decode = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && builder.options.get(Downsampler.ALLOW_HARDWARE_CONFIG) == true -> Bitmap.Config.HARDWARE
                builder.options.get(Downsampler.DECODE_FORMAT) == DecodeFormat.PREFER_ARGB_8888 -> Bitmap.Config.ARGB_8888
                else -> Bitmap.Config.RGB_565
            }
            target.config = decode
            builder.into(target)
        }
    }

    @SuppressLint("ValidFragment")
    class TargetFragment @JvmOverloads constructor(private val target: PageSplitTarget? = null) : Fragment() {

        override fun onAttach(context: Context) {
            super.onAttach(context)
            if (target != null) {
                return
            }
            //没有target时移除自身
            AppTaskExecutor.instance.execute {
                removeSelf()
            }
        }

        override fun onDetach() {
            super.onDetach()
            // Skipped for a recreated fragment, which has no target and so no pages.
            target?.recycleBitmaps()
        }
    }
}
