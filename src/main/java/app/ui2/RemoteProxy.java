/*
 * Base for binder client proxies. It holds the remote binder, the interface descriptor and a
 * version number, builds request parcels stamped with the descriptor, and sends transactions. A
 * caller takes a parcel from newHeaderParcel or newRequestParcel, writes its arguments, then
 * passes it with a transaction code to one of the transact methods. Every transact method recycles
 * the request. The void variants recycle the reply too. The reply variants return the reply, which
 * the caller reads and then recycles.
 */
package app.ui2;

public abstract class RemoteProxy implements android.os.IInterface {
    public final int stubVersion;
    public final android.os.IBinder remote;
    public final String descriptor;
    public RemoteProxy(android.os.IBinder remote, String descriptor, int stubVersion) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.stubVersion = stubVersion;
    }
    @Override
    public final android.os.IBinder asBinder() {
        // Every version, listed or not, returns the same binder.
        switch (stubVersion){
            case 1: return remote;
            case 2: return remote;
            case 3: return remote;
        }
        return remote;
    }
    /**
     * writeInterfaceToken lets the receiving side check that the request is meant for this
     * descriptor.
     */
    public android.os.Parcel newHeaderParcel() {
        android.os.Parcel _data = android.os.Parcel.obtain();
        _data.writeInterfaceToken(descriptor);
        return _data;
    }
    public android.os.Parcel newRequestParcel() {
        // default shares the body of case 1, so every version builds the same descriptor-stamped
        // parcel.
        switch (stubVersion){
            default:
            case 1: {
                android.os.Parcel _data = android.os.Parcel.obtain();
                _data.writeInterfaceToken(descriptor);
                return _data;
            }
        }
    }
    /**
     * Both parcels go back to the pool whether or not the call throws, so the caller must not
     * touch _data afterwards.
     */
    public void transactVoidStrict(android.os.Parcel _data, int code) throws android.os.RemoteException {
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            // Flags 0 make a blocking two-way call that fills _reply.
            remote.transact(code, _data, _reply, 0);
            // readException throws if the remote side wrote an exception into the reply.
            _reply.readException();
        } finally {
            _data.recycle();
            _reply.recycle();
        }
    }
    /**
     * Returns the reply, which the caller must recycle. If an exception escapes, the reply is
     * recycled here first.
     */
    public android.os.Parcel transactReply(android.os.Parcel _data, int code) throws android.os.RemoteException {
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            remote.transact(code, _data, _reply, 0);
            _reply.readException();
        } catch (RuntimeException | android.os.RemoteException ex) {
            _reply.recycle();
            throw ex;
        } finally {
            _data.recycle();
        }
        return _reply;
    }
    /**
     * Same contract as transactReply: the caller recycles the returned reply, and on failure it is
     * recycled here before the exception is rethrown.
     */
    public android.os.Parcel transactReplyStrict(android.os.Parcel _data, int code) throws android.os.RemoteException {
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            remote.transact(code, _data, _reply, 0);
            _reply.readException();
        } catch (RuntimeException | android.os.RemoteException ex) {
            _reply.recycle();
            throw ex;
        } finally {
            _data.recycle();
        }
        return _reply;
    }
    /**
     * Follows transactReply exactly: the request is always recycled, and the reply is recycled
     * here only when an exception escapes.
     */
    public android.os.Parcel transactReplyChecked(android.os.Parcel _data, int code) throws android.os.RemoteException {
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            remote.transact(code, _data, _reply, 0);
            _reply.readException();
        } catch (RuntimeException | android.os.RemoteException ex) {
            _reply.recycle();
            throw ex;
        } finally {
            _data.recycle();
        }
        return _reply;
    }
    /**
     * Sends like transactVoid but declares no checked exceptions. A RemoteException still escapes,
     * unwrapped, through rethrowUnchecked.
     */
    public void transactUnchecked(android.os.Parcel _data, int code) {
        try {
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
                remote.transact(code, _data, _reply, 0);
                _reply.readException();
            } finally {
                _data.recycle();
                _reply.recycle();
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; writing throw only lets the method end without a
            // return.
            throw rethrowUnchecked(thrown);
        }
    }
    /**
     * Same steps as transactVoidStrict: a blocking call, an exception check, then both parcels
     * recycled.
     */
    public void transactVoid(android.os.Parcel _data, int code) throws android.os.RemoteException {
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            remote.transact(code, _data, _reply, 0);
            _reply.readException();
        } finally {
            _data.recycle();
            _reply.recycle();
        }
    }
    /**
     * Identical to transactVoid; a remote exception propagates after both parcels are recycled.
     */
    public void transactVoidChecked(android.os.Parcel _data, int code) throws android.os.RemoteException {
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            remote.transact(code, _data, _reply, 0);
            _reply.readException();
        } finally {
            _data.recycle();
            _reply.recycle();
        }
    }

    // Rethrows the original throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
