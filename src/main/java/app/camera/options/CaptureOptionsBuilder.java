/*
 * Collects camera capture-request options in a mutable bundle and turns them into CaptureOptions.
 * setOption converts a CaptureRequest key into a config option through CaptureOptions.createOption
 * and stores it with a priority, and build wraps the bundle's contents.
 */
package app.camera.options;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.camera.core.ExtendableBuilder;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

public final class CaptureOptionsBuilder implements ExtendableBuilder {

    public final MutableOptionsBundle options = MutableOptionsBundle.create();

    @NonNull
    @Override
    public CaptureOptions build() {
        return new CaptureOptions(OptionsBundle.from(options));
    }

    @NonNull
    @Override
    public MutableConfig getMutableConfig() {
        // Returns the same bundle that build reads, so edits made through this view show up in
        // later builds.
        return options;
    }

    public <ValueT> void setOption(
            @NonNull CaptureRequest.Key<ValueT> key,
            @NonNull ValueT value,
            @NonNull Config.OptionPriority priority) {
        Config.Option<ValueT> option = CaptureOptions.createOption(key);
        options.insertOption(option, priority, value);
    }
}
