/*
 * Places a TalkerAppWidget through ShadowAppWidgetManager, which calls the provider's update and
 * inflates the resulting views. The test then checks the summary and name texts and that a tap
 * starts MainBottomActivity.
 */
package com.torleren.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torleren.component_appwidget.R;
import com.torleren.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget: shows the app at once, and a tap opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TalkerAppWidgetTest {

    @Test
    public void aPlacedWidgetShowsTheAppAndOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The returned id is the key for looking up this widget's inflated view.
        int id = widgets.createWidget(TalkerAppWidget.class, R.layout.app_widget_talker);

        View widget = widgets.getViewFor(id);
        assertEquals(app.getString(R.string.label_appWidget_talker), ((TextView) widget.findViewById(R.id.tv_summary)).getText().toString());
        // The name field must match the app label from the application info, compared as plain
        // strings.
        assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(),
                ((TextView) widget.findViewById(R.id.tv_talkerName)).getText().toString());

        // Clicking the root view fires its click intent; getNextStartedActivity then returns the
        // intent that was started.
        widget.findViewById(R.id.v_root).performClick();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals("com.torleren.ui.main.MainBottomActivity", main.getComponent().getClassName());
    }
}
