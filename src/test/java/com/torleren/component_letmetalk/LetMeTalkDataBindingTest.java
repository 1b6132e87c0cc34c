/*
 * Inflates each data-binding layout of component_letmetalk through DataBindingUtil inside a plain
 * AppCompatActivity. It checks that each result is a generated class whose name ends in
 * BindingImpl, which requires the app's data-binder mapper to know the module's layouts. A second
 * test binds a LiveSubject to the banner item and reads three text views after
 * executePendingBindings. Both tests point the app at the test backend before building the
 * activity, and the teardown resets the Glide tag.
 */
package com.torleren.component_letmetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.BR;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.component_letmetalk.databinding.ItemLetMeTalkBannerItemBinding;
import com.torleren.component_letmetalk.databinding.ItemLetMeTalkHeaderBinding;
import com.torleren.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** component_letmetalk's data-binding layouts: DataBindingUtil finds their Impl classes through the app's mapper, and a bound variable reaches the views. */
@RunWith(RobolectricTestRunner.class)
public class LetMeTalkDataBindingTest {

    @After
    public void tearDown() throws Exception {
        Backend.resetGlideTag();
    }

    @Test
    public void everyDataBindingLayoutInflatesToItsImpl() {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        int[] layouts = {R.layout.activity_feed_list, R.layout.item_let_me_talk_banner_item, R.layout.item_let_me_talk_header,
                R.layout.item_let_me_talk_living_item, R.layout.item_live_topic_feed_header, R.layout.item_main_main_tag};
        for (int layout : layouts) {
            // attachToParent is false, so the throwaway FrameLayout only supplies layout params
            // and keeps no views. A layout the mapper does not know yields null, and the assertion
            // reports it by its resource entry name.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(activity), false);
            String name = activity.getResources().getResourceEntryName(layout);
            // Checks the ending of the class name rather than a list of concrete classes, so
            // adding an id to the array is enough to cover a new layout.
            assertTrue(name + " gives " + binding, binding != null && binding.getClass().getSimpleName().endsWith("BindingImpl"));
        }
        // The header's included layouts are bound as their own bindings.
        ItemLetMeTalkHeaderBinding header = DataBindingUtil.inflate(inflater, R.layout.item_let_me_talk_header, new FrameLayout(activity), false);
        // The typed assignment above casts the generic result, so it throws ClassCastException if
        // the mapper returns a different binding class; reaching this line also checks the type.
        assertTrue(header.getRoot() != null);
    }

    @Test
    public void bannerItemShowsTheSubjectItIsGiven() {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ItemLetMeTalkBannerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.item_let_me_talk_banner_item, new FrameLayout(activity), false);
        LiveSubject subject = new LiveSubject();
        subject.setTitle("Morning talk");
        subject.setSummary("What we learned");
        subject.setPvcounter("12");
        subject.setTopiccounter("3");
        // setVariable returns false when the layout declares no variable with that BR id, so this
        // assertion confirms the layout binds liveSubject.
        assertTrue(binding.setVariable(BR.liveSubject, subject));
        // Bindings are applied on the next frame; executePendingBindings applies them at once so
        // the texts can be read.
        binding.executePendingBindings();

        // The expected texts show the layout's formatting: the title wrapped in # signs, and the
        // counters 12 and 3 joined into one line.
        assertEquals("#Morning talk#", binding.metaText.getText().toString());
        assertEquals("What we learned", binding.subtitleText.getText().toString());
        assertEquals("12 views · 3 topics", binding.titleText.getText().toString());
    }
}
