/*
 * Declares a marker type that extends android.os.IInterface and adds no members.
 */
package app.ui2;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
