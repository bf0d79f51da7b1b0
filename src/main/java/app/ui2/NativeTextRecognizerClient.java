/*
 * Binder client that asks a remote service to create a text recognizer. It writes the caller's
 * wrapped binder and the options into a request parcel, sends transaction code 1 and turns the
 * returned binder into a TextRecognizerStub.
 */
package app.ui2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.ObjectWrapper;

public final class NativeTextRecognizerClient extends RemoteProxy implements RemoteServiceInterface {
    public NativeTextRecognizerClient(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final TextRecognizerStub createTextRecognizer(ObjectWrapper objectWrapper, TextRecognizerOptions textRecognizerOptions) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        int parcelableCreator = Defaults.DEFAULT_FLAGS;
        newRequestParcel.writeStrongBinder(objectWrapper);
        // The 1 written before the options marks a non-null parcelable, as the receiving side
        // expects, followed by the options' own fields.
        newRequestParcel.writeInt(1);
        textRecognizerOptions.writeToParcel(newRequestParcel, 0);
        Parcel parcelTransactReplyStrict = transactReplyStrict(newRequestParcel, 1);
        IBinder strongBinder = parcelTransactReplyStrict.readStrongBinder();
        TextRecognizerStub recognizer = null;
        // A null binder in the reply yields a null result rather than a stub.
        if (strongBinder != null) {
            // If the service lives in this process, queryLocalInterface returns its local object
            // and that object is used directly; otherwise a new stub proxies calls through the
            // binder with the same interface descriptor.
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
            recognizer = iInterfaceQueryLocalInterface instanceof TextRecognizerStub ? (TextRecognizerStub) iInterfaceQueryLocalInterface : new TextRecognizerStub(strongBinder, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer", 0);
        }
        // The reply is recycled only after its binder has been read.
        parcelTransactReplyStrict.recycle();
        return recognizer;
    }
}
