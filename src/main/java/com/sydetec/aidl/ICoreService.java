/*
 * Defines a two-call Binder interface, restartKeyguard and getServiceName, together with the
 * marshalling for both ends. A service extends Stub and implements the two calls, and onTransact
 * picks the call by transaction code, runs it and writes the reply. A client passes the IBinder it
 * receives to Stub.asInterface. When the binder is local, that returns the object itself;
 * otherwise it returns a Proxy that writes the interface token, transacts and reads the reply.
 * Both ends must agree on DESCRIPTOR, on the two codes and on the order of writes and reads.
 */
package com.sydetec.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the keep-alive core services (the shape aidl generates).
 */
public interface ICoreService extends IInterface {

    void restartKeyguard() throws RemoteException;

    String getServiceName() throws RemoteException;

    abstract class Stub extends Binder implements ICoreService {
        /**
         * Interface token: the proxy writes it first in every request, and enforceInterface in the
         * stub rejects a request whose token differs.
         */
        private static final String DESCRIPTOR = "com.sydetec.aidl.ICoreService";
        /**
         * Codes start at FIRST_CALL_TRANSACTION, so restartKeyguard is that value and
         * getServiceName is the next one; the proxy and onTransact must use the same numbers.
         */
        static final int TRANSACTION_restartKeyguard = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getServiceName = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object, which asInterface relies on to skip the proxy in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, and a binder whose local interface is an ICoreService gives
         * that object, so calls on it skip parceling.
         */
        public static ICoreService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICoreService) {
                return (ICoreService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_restartKeyguard:
                    data.enforceInterface(DESCRIPTOR);
                    restartKeyguard();
                    // The no-exception marker goes before the result because the proxy calls
                    // readException before readString; writing them in the other order would make
                    // the proxy misread the reply.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getServiceName:
                    data.enforceInterface(DESCRIPTOR);
                    String name = getServiceName();
                    reply.writeNoException();
                    reply.writeString(name);
                    return true;
                default:
                    // Codes other than the two calls fall back to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICoreService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void restartKeyguard() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a call that waits, so the reply parcel is filled when
                    // transact returns.
                    remote.transact(TRANSACTION_restartKeyguard, data, reply, 0);
                    // Rethrows here any exception that the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getServiceName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getServiceName, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
