/*
 * Packs pairs of floats into single longs by their raw bit patterns, and checks whether a camera
 * reports a requested capability. Both packing methods use one layout: the first value in the high
 * 32 bits, the second in the low 32.
 */
package app.util3;

import android.hardware.camera2.CameraCharacteristics;

public abstract class CameraCapabilityUtils {
    // Packs the raw bits of both floats into one long, the first in the high half.
    public static final long packOffset(float x, float y) {
        long j = Float.floatToRawIntBits(x);
        long j2 = j << 32;
        long j3 = Float.floatToRawIntBits(y);
        // The mask keeps only the low 32 bits of y; without it a negative bit pattern would
        // sign-extend and overwrite x's half.
        return j2 | (j3 & 4294967295L);
    }

    public static final long packSize(float width, float height) {
        long j = Float.floatToRawIntBits(width);
        long j2 = j << 32;
        long j3 = Float.floatToRawIntBits(height);
        return j2 | (j3 & 4294967295L);
    }

    public static boolean hasCameraCapability(camera.CameraInfoWrapper cameraInfo, int capability) {
        int[] capabilities = (int[]) cameraInfo.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        // A missing capability array counts as not supported, so the method returns false.
        if (capabilities != null) {
            for (int available : capabilities) {
                if (available == capability) {
                    return true;
                }
            }
        }
        return false;
    }
}
