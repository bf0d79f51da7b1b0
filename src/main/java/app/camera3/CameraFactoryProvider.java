/*
 * Supplies CameraX with its camera factory. Each newInstance call builds a new DormantOption from
 * the context, thread config, camera selector and timeout it receives, and passes all four through
 * unchanged.
 */
package app.camera3;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

import cameras.DormantOption;

public final class CameraFactoryProvider implements CameraFactory.Provider {
    @Override // androidx.camera.core.impl.CameraFactory.Provider
    public final CameraFactory newInstance(Context context, CameraThreadConfig cameraThreadConfig, CameraSelector cameraSelector, long timeout) throws InitializationException {
        // A new object is made on every call, and nothing is cached between calls.
        return new DormantOption(context, cameraThreadConfig, cameraSelector, timeout);
    }
}
