/*
 * Declares the player controls that a media service hands to its screens, with Stub as the base
 * that implementations extend. The stub attaches itself under DESCRIPTOR, and asInterface returns
 * it only when the binder is that local object.
 */
package com.torleren.services.audio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 媒体播放服务对界面提供的控制接口（AIDL接口，进程内使用时直接以Binder本地对象传递）
 */
public interface IMediaPlayerInterface extends IInterface {

    /**
     * attachInterface in Stub and queryLocalInterface in asInterface both use this key; if the two
     * differ, asInterface returns null.
     */
    String DESCRIPTOR = "com.torleren.services.audio.IMediaPlayerInterface";

    boolean isPrepared() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void start() throws RemoteException;

    void pause() throws RemoteException;

    void seekTo(int position) throws RemoteException;

    int getDuration() throws RemoteException;

    int getCurrentPosition() throws RemoteException;

    int getBufferPercentage() throws RemoteException;

    int getAudioSessionId() throws RemoteException;

    float getSpeed() throws RemoteException;

    boolean setSpeed(float speed) throws RemoteException;

    void registerCallback(IPlayStateCallback callback) throws RemoteException;

    void unregisterCallback(IPlayStateCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IMediaPlayerInterface {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMediaPlayerInterface asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // asInterface returns null for a null binder and for any binder not holding this local
            // interface, such as one from another process, so callers must check for null.
            return local instanceof IMediaPlayerInterface ? (IMediaPlayerInterface) local : null;
        }

        @Override public IBinder asBinder() {
            return this;
        }
    }

    /**
     * 服务端实现的基类
     */
    abstract class MediaPlayerInterfaceStub extends Stub {
    }
}
