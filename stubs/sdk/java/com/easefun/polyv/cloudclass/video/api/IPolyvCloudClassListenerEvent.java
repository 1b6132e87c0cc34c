// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.video.api;

public interface IPolyvCloudClassListenerEvent {
    interface OnNoLiveAtPresentListener {
        void onNoLiveAtPresent();
        void onLiveEnd();
    }

    interface MicroPhoneListener {
        void showMicPhoneLine(int visible);
    }
}
