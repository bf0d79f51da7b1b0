/*
 * Client-side binder proxy for three calls to a remote custom tabs service. Each method writes the
 * interface token and its arguments into a request parcel, sends it with a numbered transact,
 * rethrows any remote exception through readException, and reads an int reply where non-zero means
 * true. Both parcels are recycled in finally, so they are released even when transact or
 * readException throws.
 */
package customtabs;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import tabcallbacks.TabsCallbackBinder;

public final class CustomTabsServiceProxy implements CustomTabsServiceApi {
    /**
     * Must be assigned before any call, because every method transacts on it directly.
     */
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public boolean mayLaunchUrl(TabsCallbackBinder callback, Uri url) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            data.writeStrongBinder(callback);
            // A presence flag precedes the Uri: 1 followed by the Uri's own data, or 0 alone when
            // url is null. The receiving side reads the fields in this same order.
            if (url != null) {
                data.writeInt(1);
                url.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Two more fields always follow the Uri: an int 0 and a null typed list.
            data.writeInt(0);
            data.writeTypedList(null);
            // The transaction code selects the remote method and must match the service's
            // numbering; these methods use 4, 3 and 2.
            binder.transact(4, data, reply, 0);
            // Throws if the service replied with an exception, before the result int is read.
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public boolean newSession(TabsCallbackBinder callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            data.writeStrongBinder(callback);
            // newSession sends only the token and the callback binder.
            binder.transact(3, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public boolean warmup() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            // warmup writes a single long 0 after the token.
            data.writeLong(0);
            binder.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
