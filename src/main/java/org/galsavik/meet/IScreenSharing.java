/*
 * Defines the contract between client and screen-sharing service over Android Binder. Stub is the
 * service side: onTransact maps each transaction code to a method, reading arguments in the order
 * the Proxy wrote them. Proxy is the client side: it writes the descriptor token and the arguments
 * into a Parcel, then blocks in call until the reply arrives. asInterface picks between the two,
 * and both ends must agree on DESCRIPTOR and on the codes.
 */
package org.galsavik.meet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the screen-sharing service: the client registers an INotification for the
 * service's callbacks, joins the channel and starts or stops the share.
 */
public interface IScreenSharing extends IInterface {
    /**
     * Written first into each call parcel and checked by enforceInterface. It is also the key used
     * by attachInterface and queryLocalInterface, so both ends must hold the same string.
     */
    String DESCRIPTOR = "org.galsavik.core.IScreenSharing";

    void registerCallback(INotification callback) throws RemoteException;

    void unregisterCallback(INotification callback) throws RemoteException;

    void startShare() throws RemoteException;

    void stopShare() throws RemoteException;

    void renewToken(String token) throws RemoteException;

    void joinChannel(String channelName, String token, int channelId) throws RemoteException;

    public static abstract class Stub extends Binder implements IScreenSharing {
        /**
         * Codes start at 1, which equals IBinder.FIRST_CALL_TRANSACTION, so all six fall in the
         * range onTransact checks. Renumbering breaks calls between builds that disagree on the
         * codes.
         */
        static final int TRANSACTION_registerCallback = 1;

        static final int TRANSACTION_unregisterCallback = 2;

        static final int TRANSACTION_startShare = 3;

        static final int TRANSACTION_stopShare = 4;

        static final int TRANSACTION_renewToken = 5;

        static final int TRANSACTION_joinChannel = 6;

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface in the same process finds
            // it through queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A service in this process is returned as it is; a remote one is wrapped in a Proxy.
         */
        public static IScreenSharing asInterface(IBinder binder) {
            // A null binder gives null rather than a Proxy.
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IScreenSharing)
                return (IScreenSharing) iInterface;
            return new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the descriptor query without a token check, since that transaction carries
            // no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // enforceInterface reads the token written by writeInterfaceToken and throws a
            // SecurityException if it differs from DESCRIPTOR.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION)
                data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_registerCallback:
                    registerCallback(INotification.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_unregisterCallback:
                    unregisterCallback(INotification.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_startShare:
                    startShare();
                    break;
                case TRANSACTION_stopShare:
                    stopShare();
                    break;
                case TRANSACTION_renewToken:
                    renewToken(data.readString());
                    break;
                case TRANSACTION_joinChannel:
                    // Reads in write order: channelName, then token, then the int. Parcel values
                    // carry no tags, so a different order would mix up the fields.
                    String channelName = data.readString();
                    String token = data.readString();
                    joinChannel(channelName, token, data.readInt());
                    break;
                default:
                    // Unknown codes go to Binder.onTransact and skip the writeNoException below.
                    return super.onTransact(code, data, reply, flags);
            }
            // Marks the reply as successful; the Proxy's readException consumes this marker.
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IScreenSharing {
            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void registerCallback(INotification callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // A null callback is sent as a null binder.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_registerCallback, data);
            }

            public void unregisterCallback(INotification callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_unregisterCallback, data);
            }

            public void startShare() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(TRANSACTION_startShare, data);
            }

            public void stopShare() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(TRANSACTION_stopShare, data);
            }

            public void renewToken(String token) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(token);
                call(TRANSACTION_renewToken, data);
            }

            public void joinChannel(String channelName, String token, int channelId) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(channelName);
                data.writeString(token);
                data.writeInt(channelId);
                call(TRANSACTION_joinChannel, data);
            }

            // Synchronous call; rethrows what the service wrote into the reply. Both parcels are
            // recycled either way.
            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // Flags of 0 make the call synchronous, so the calling thread blocks until the
                    // service's onTransact returns.
                    this.mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // call owns data from here on: each proxy method obtains it and hands it over,
                    // and it is recycled here together with reply.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
