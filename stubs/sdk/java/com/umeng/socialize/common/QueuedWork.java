// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the members the app calls only.
package com.umeng.socialize.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QueuedWork {

    /** Runs doInBackground on a worker thread, then onPostExecute on the main thread. */
    public abstract static class DialogThread<T> {
        protected final Context context;

        public DialogThread(Context context) {
            this.context = context;
        }

        protected abstract T doInBackground();

        protected void onPostExecute(T result) {
        }

        public final DialogThread<T> execute() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                T result = doInBackground();
                main.post(() -> onPostExecute(result));
            }).start();
            return this;
        }
    }
}
