// Stand-in for the Polyv demo UI (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclassdemo.watch.chat;

import androidx.fragment.app.Fragment;

public abstract class PolyvChatBaseFragment extends Fragment {

    /** A chat message as posted on the bus: text, event name and socket listen name. */
    public static class EventMessage {
        public final String message;
        public final String event;
        public final String socketListen;

        public EventMessage(String message, String event, String socketListen) {
            this.message = message;
            this.event = event;
            this.socketListen = socketListen;
        }
    }

    /** A chat connection status change as posted on the bus. */
    public static class ConnectStatus {
        public final int status;
        public final Throwable t;

        public ConnectStatus(int status, Throwable t) {
            this.status = status;
            this.t = t;
        }
    }
}
