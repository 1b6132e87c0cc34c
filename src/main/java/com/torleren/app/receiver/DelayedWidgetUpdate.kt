/*
 * A Runnable that refills a home-screen widget's RemoteViews with fixed talker text and a click
 * that opens the main activity. It then has Glide load a remote cover image into the given widget
 * ids. The image is center-cropped to a 64 dp square and given 4 dp rounded corners.
 */
package com.torleren.app.receiver

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.bumptech.glide.request.target.AppWidgetTarget
import com.torleren.component_appwidget.R
import com.bumptech.glide.Glide

import jp.wasabeef.glide.transformations.CropTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import density.DensityUtils

/**
 * Fills the widget with talker info and loads its cover image into the widget.
 */
class DelayedWidgetUpdate(
        val views: RemoteViews,
        val context: Context,
        val appWidgetIds: IntArray
) : Runnable {

    /**
     * Reuses the RemoteViews it was given, so earlier settings such as the icon stay in place
     * until Glide replaces the cover.
     */
    override fun run() {
        views.setTextViewText(R.id.tv_talkerName, "讲者名")
        views.setTextViewText(R.id.tv_summary, "讲者信息")
        // Uses the same request code 0 and target activity as the provider, so the click behaves
        // as it did before this update.
        views.setOnClickPendingIntent(R.id.v_root,
                PendingIntent.getActivity(context, 0,
                        Intent.makeMainActivity(ComponentName(context.packageName,
                                "com.torleren.ui.main.MainBottomActivity")), PendingIntent.FLAG_IMMUTABLE)
        )

        // run never calls updateAppWidget itself, so the text above reaches the screen only when
        // AppWidgetTarget pushes these views with the loaded bitmap. The dp sizes are converted to
        // pixels first because both transformations take pixel values.
        Glide.with(context).asBitmap().load("http://img.iknow.bdimg.com/zhidaoribao2014/2015year/0120/jctj.jpg?t=1561651669")
                .transform(CropTransformation(DensityUtils.dip2px(context, 64f), DensityUtils.dip2px(context, 64f)),
                        RoundedCornersTransformation(DensityUtils.dip2px(context, 4f), 0)
                )
                .into(AppWidgetTarget(context, R.id.iv_cover, views, *appWidgetIds))
    }
}
