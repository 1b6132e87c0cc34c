/*
 * Widget provider that, on each update broadcast, at once shows a placeholder built from the app's
 * icon, label and a summary string, with a tap that opens the main activity. Three seconds later
 * it runs DelayedWidgetUpdate on the main looper with the same RemoteViews and ids to swap in
 * talker text and a remote cover.
 */
package com.torleren.app.receiver

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews

import com.torleren.component_appwidget.R

/**
 * A [android.appwidget.AppWidgetProvider] for displaying talker info on the user's home screen.
 */
class TalkerAppWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val views = RemoteViews(context.packageName, R.layout.app_widget_talker)
        views.setImageViewResource(R.id.iv_cover, context.applicationInfo.icon)
        views.setTextViewText(R.id.tv_talkerName, context.applicationInfo.loadLabel(context.packageManager))
        views.setTextViewText(R.id.tv_summary, context.getString(R.string.label_appWidget_talker))
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions; request code 0
        // makes every widget share one intent.
        views.setOnClickPendingIntent(R.id.v_root,
                PendingIntent.getActivity(context, 0,
                        Intent.makeMainActivity(ComponentName(context.packageName,
                                "com.torleren.ui.main.MainBottomActivity")), PendingIntent.FLAG_IMMUTABLE)
        )
        // Pushes the placeholder right away so the widget is never blank while the delayed update
        // waits.
        appWidgetManager.updateAppWidget(appWidgetIds, views)
        // 3000 ms delay; the same views object is handed over and modified later, not rebuilt.
        Handler(Looper.getMainLooper()).postDelayed(DelayedWidgetUpdate(views, context, appWidgetIds), 3000)
    }

}
