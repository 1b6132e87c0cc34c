/*
 * Declares the cast controls that a player screen uses once bound to the cast service, with
 * DlnaPlayerStub as the base that implementations extend. The stub attaches itself under
 * DESCRIPTOR. asInterface returns it only when the binder is that local object; a null binder or
 * one from another process yields null.
 */
package com.torleren.services.dlna;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 投屏服务对播放界面提供的控制接口（AIDL接口，进程内使用时直接以Binder本地对象传递）
 */
public interface DlnaPlayerService extends IInterface {

    String DESCRIPTOR = "com.torleren.services.dlna.DlnaPlayerService";

    int getCurrentPosition() throws RemoteException;

    int getDuration() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void start() throws RemoteException;

    void pause() throws RemoteException;

    void seekTo(int position) throws RemoteException;

    abstract class DlnaPlayerStub extends Binder implements DlnaPlayerService {

        public DlnaPlayerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static DlnaPlayerService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof DlnaPlayerService ? (DlnaPlayerService) local : null;
        }

        @Override public IBinder asBinder() {
            return this;
        }
    }
}
