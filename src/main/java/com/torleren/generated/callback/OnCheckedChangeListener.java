/*
 * Adapts RadioGroup check changes into calls on one shared Listener. Each instance keeps a
 * Listener and a source id. onCheckedChanged first reports the event to VdsAgent, then forwards
 * the group and checked id tagged with that source id, so a single Listener can tell which binding
 * fired.
 */
package com.torleren.generated.callback;

import android.widget.RadioGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class OnCheckedChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
        mListener._internalCallbackOnCheckedChanged(mSourceId, group, checkedId);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, android.widget.RadioGroup group, int checkedId);
    }
}
