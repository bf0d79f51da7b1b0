/*
 * Binder interface with separate callbacks for completion and errors, each given a Status.
 */
package app.sync2;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onComplete(Status status);

    void onError(Status status);
}
