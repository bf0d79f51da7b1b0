/*
 * Answers two separate queries: whether a camera id lists capability 0 (backward compatible) among
 * its request capabilities, and the mean of field q over a layout's items plus field r. The camera
 * check turns a CameraAccessExceptionCompat into an InitializationException and passes every
 * throwable through sneakyThrow, so no checked exception is declared.
 */
package app.util3;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.InitializationException;

import java.util.List;

public abstract class CameraCapabilities {
    public static boolean hasBackwardCompatibleCapability(String str, z.o_2 cameraManagerCompat) {
        try {
            // A Robolectric build fingerprint makes the check return true without querying the
            // camera manager.
            if ("robolectric".equals(Build.FINGERPRINT)) {
                return true;
            }
            try {
                int[] capabilities = (int[]) cameraManagerCompat.b(str).a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                // A missing capability array counts as not backward compatible, the same as an
                // array without 0.
                if (capabilities != null) {
                    for (int i : capabilities) {
                        if (i == 0) {
                            return true;
                        }
                    }
                }
                return false;
            } catch (CameraAccessExceptionCompat e) {
                throw new InitializationException(CameraErrors.toCameraUnavailable(e));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final int averageWeight(k1.u_2 layoutInfo) {
        List list = layoutInfo.k;
        int size = list.size();
        int total = 0;
        for (int index = 0; index < size; index++) {
            total += ((k1.v_2) list.get(index)).q;
        }
        // Integer division truncates before r is added: q values 3, 4, 4 give 11 / 3 = 3, then 3 +
        // r; an empty list divides by zero and throws ArithmeticException.
        return (total / list.size()) + layoutInfo.r;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so no throws clause is needed, while
        // the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
