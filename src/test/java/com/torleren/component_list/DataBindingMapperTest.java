package com.torleren.component_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torleren.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DataBindingUtil reaches the modules' mappers through the app's androidx.databinding.DataBinderMapperImpl. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingMapperTest {

    @Test
    public void dataBindingUtilAsksTheModulesMappers() {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // The binding-variable names come from the joined mappers (a module mapper and its baseAdapters dependency).
        assertEquals("_all", DataBindingUtil.convertBrIdToString(0));

        // A plain (view-binding) layout is no data binding: the mappers answer none instead of failing.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertNull(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_nomore, new FrameLayout(activity), false));
    }
}
