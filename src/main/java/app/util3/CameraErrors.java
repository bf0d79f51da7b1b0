/*
 * Builds a density and font-scale holder from a Context's resources, and maps camera access error
 * codes onto CameraUnavailableException reasons.
 */
package app.util3;

import android.content.Context;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.CameraUnavailableException;

public abstract class CameraErrors {
    public static final k4.e_2 createDisplayScale(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        l4.a_2 converter = l4.b_2.a(fontScale);
        // When l4.b_2.a returns null for this font scale, a k4.n_2 built from the same scale is
        // passed in its place.
        return new k4.e_2(context.getResources().getDisplayMetrics().density, fontScale, converter != null
                ? converter
                : new k4.n_2(fontScale));
    }

    public static CameraUnavailableException toCameraUnavailable(CameraAccessExceptionCompat exception) {
        int reason;
        // Codes 1 to 5 keep their value, 10001 becomes 6 and any other code becomes 0; for example
        // 10001 gives reason 6, and the original exception is kept as the cause.
        switch (exception.a) {
            case 1:
                reason = 1;
                break;
            case 2:
                reason = 2;
                break;
            case 3:
                reason = 3;
                break;
            case 4:
                reason = 4;
                break;
            case 5:
                reason = 5;
                break;
            case 10001:
                reason = 6;
                break;
            default:
                reason = 0;
                break;
        }
        return new CameraUnavailableException(reason, exception);
    }
}
