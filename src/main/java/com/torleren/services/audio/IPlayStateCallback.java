/*
 * Lets a player service report state changes to a listener in the same process. Implementations
 * extend Stub, which registers itself under DESCRIPTOR so that asInterface can recover it from its
 * binder.
 */
package com.torleren.services.audio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 播放状态回调（AIDL接口，进程内使用时直接以Binder本地对象传递）
 */
public interface IPlayStateCallback extends IInterface {

    String DESCRIPTOR = "com.torleren.services.audio.IPlayStateCallback";

    /**
     * 播放状态变化，状态值见 PlayerStateSet
     */
    void onPlayStateChanged(int state) throws RemoteException;

    abstract class Stub extends Binder implements IPlayStateCallback {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder or any binder not holding this local interface, such as
         * one from another process.
         */
        public static IPlayStateCallback asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPlayStateCallback ? (IPlayStateCallback) local : null;
        }

        @Override public IBinder asBinder() {
            return this;
        }
    }
}
