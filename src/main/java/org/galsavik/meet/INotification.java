/*
 * Defines a five-callback notification contract carried over Android Binder, so one process can
 * tell another about errors, channel joins, permission denials, start results and an upcoming
 * token expiry. A caller holds a Proxy, which writes the interface token and any argument into a
 * Parcel and sends it under a fixed transaction code. The receiving side extends Stub, whose
 * onTransact reads that code, unpacks the argument and calls the matching method. Both ends must
 * agree on the descriptor string and on each method's code, since the code, not the method name,
 * selects the handler.
 */
package org.galsavik.meet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INotification extends IInterface {
    /**
     * The same literal is repeated in Stub and Proxy rather than read from this constant, so a
     * change must be made in every place.
     */
    String DESCRIPTOR = "org.galsavik.core.INotification";

    void onError(int errorCode) throws RemoteException;

    void onJoinChannel() throws RemoteException;

    void onPermissionDenied() throws RemoteException;

    void onStart(boolean started) throws RemoteException;

    void onTokenWillExpire() throws RemoteException;

    /**
     * Each callback here ignores its call, and asBinder returns null, so this object has no Binder
     * behind it.
     */
    public static class Default implements INotification {
        public void onError(int errorCode) throws RemoteException {
        }

        public void onJoinChannel() throws RemoteException {
        }

        public void onPermissionDenied() throws RemoteException {
        }

        public void onStart(boolean started) throws RemoteException {
        }

        public void onTokenWillExpire() throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements INotification {
        /**
         * Codes do not follow declaration order: onError is 1, onTokenWillExpire 2, onStart 3,
         * onPermissionDenied 4 and onJoinChannel 5. Proxy hard-codes the same numbers, so both
         * lists must change together.
         */
        static final int TRANSACTION_onError = 1;

        static final int TRANSACTION_onJoinChannel = 5;

        static final int TRANSACTION_onPermissionDenied = 4;

        static final int TRANSACTION_onStart = 3;

        static final int TRANSACTION_onTokenWillExpire = 2;


        public Stub() {
            // Registers this object as the local implementation of the descriptor, which lets
            // asInterface in the same process find it through queryLocalInterface.
            attachInterface(this, "org.galsavik.core.INotification");
        }

        /**
         * Returns the local object directly when the binder lives in this process, so no parceling
         * happens, and otherwise wraps the binder in a Proxy; a null binder yields null.
         */
        public static INotification asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("org.galsavik.core.INotification");
            if (iInterface != null && iInterface instanceof INotification)
                return (INotification) iInterface;
            return new Proxy(binder);
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // User-defined transaction codes must carry the interface token
            if (code >= 1 && code <= 16777215)
                data.enforceInterface("org.galsavik.core.INotification");
            // 1598968902 is the interface transaction, answered with the descriptor
            if (code != 1598968902) {
                // The nested checks dispatch by code. For example, code 3 with an int of 0 in data
                // calls onStart(false). Codes other than 1 to 5 and the interface code fall
                // through to Binder's default handling.
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            if (code != 4) {
                                if (code != 5)
                                    return super.onTransact(code, data, reply, flags);
                                onJoinChannel();
                                reply.writeNoException();
                            } else {
                                onPermissionDenied();
                                reply.writeNoException();
                            }
                        } else {
                            // Booleans travel as ints: any nonzero value counts as true, which
                            // matches Proxy writing 1 or 0.
                            boolean started = false;
                            if (data.readInt() != 0)
                                started = true;
                            onStart(started);
                            reply.writeNoException();
                        }
                    } else {
                        onTokenWillExpire();
                        reply.writeNoException();
                    }
                } else {
                    onError(data.readInt());
                    // Marks the reply as successful, so the caller's readException returns without
                    // throwing.
                    reply.writeNoException();
                }
                return true;
            }
            // Reached only for the interface transaction code. The reply carries the descriptor so
            // a peer can ask which interface this binder implements.
            reply.writeString("org.galsavik.core.INotification");
            return true;
        }

        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements INotification {
            /**
             * Binder of the remote implementation. Every call is sent through it, and asBinder
             * hands it back.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "org.galsavik.core.INotification";
            }

            public void onError(int errorCode) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.galsavik.core.INotification");
                    data.writeInt(errorCode);
                    // Flags 0 makes the call synchronous, so this thread blocks until the
                    // receiver's method returns; readException then rethrows any exception the
                    // receiver reported.
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onJoinChannel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.galsavik.core.INotification");
                    this.mRemote.transact(5, data, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onPermissionDenied() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.galsavik.core.INotification");
                    this.mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onStart(boolean started) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.galsavik.core.INotification");
                    data.writeInt(started ? 1 : 0);
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onTokenWillExpire() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.galsavik.core.INotification");
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
