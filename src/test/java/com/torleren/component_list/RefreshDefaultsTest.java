/*
 * Builds a SmartRefreshLayout in code inside a plain activity, after pointing the app at the test
 * backend. It then checks the header and the load-more setting the layout picked up. The test
 * never sets either, so both must come from defaults registered at app start.
 */
package com.torleren.component_list;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torleren.testing.Backend;
import com.torleren.widget.ClassicsHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start registers the refresh defaults: every refresh layout gets the classic header and no load-more. */
@RunWith(RobolectricTestRunner.class)
public class RefreshDefaultsTest {

    @Test
    public void refreshLayoutsTakeTheAppDefaults() {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        // The layout gets a content child and is put on screen before the checks, so it is
        // attached as it would be in a real screen.
        layout.addView(new View(activity));
        activity.setContentView(layout);

        assertTrue(layout.getRefreshHeader() instanceof ClassicsHeader);
        assertFalse("load-more is off by default", layout.autoLoadMore());
    }
}
