/*
 * Supplies CameraX with its device surface manager by building a new CentOption from the context,
 * the camera manager object and the set of camera ids.
 */
package app.camera3;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import app.camera2.CentOption;

import java.util.Set;

public final class CameraSurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {
    @Override // androidx.camera.core.impl.CameraDeviceSurfaceManager.Provider
    public final CameraDeviceSurfaceManager newInstance(Context context, Object manager, Set cameraIds) throws InitializationException {
        try {
            return new CentOption(context, manager, cameraIds);
        } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}
