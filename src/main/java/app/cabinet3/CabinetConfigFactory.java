/*
 * Assembles a Config from a builder created with the application delegate, handing it a ConfigData
 * whose mapper list holds StringAdapter followed by one platform-specific adapter.
 */
package app.cabinet3;

import android.os.Build;

import app.adapters.LegacyAdapter;
import app.adapters.ModernAdapter;
import app.adapters.StringAdapter;
import app.config.Config;
import app.config.ConfigData;
import app.util3.ListUtils;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import java.util.ArrayList;

/**
 * Builds the config for the application delegate.
 */
public final class CabinetConfigFactory {

    public final CabinetApplicationDelegate app;

    public CabinetConfigFactory(CabinetApplicationDelegate app) {
        this.app = app;
    }

    public final Config buildConfig() {
        com.google.android.material.datepicker.d_2 builder = 
            new com.google.android.material.datepicker.d_2(app, 3);
        
        // Only the last list receives adapters; the others stay empty
        ArrayList keyExtractors = new ArrayList<>();
        ArrayList fetchers = new ArrayList<>();
        ArrayList decoders = new ArrayList<>();
        ArrayList interceptors = new ArrayList<>();
        ArrayList mappers = new ArrayList<>();
        
        mappers.add(new StringAdapter());
        
        // The platform adapter depends on the API level
        if (Build.VERSION.SDK_INT >= 28) {
            mappers.add(new ModernAdapter());
        } else {
            mappers.add(new LegacyAdapter());
        }
        
        // ConfigData takes the five lists by position, so mappers has to stay the fifth argument.
        builder.h = new ConfigData(
            ListUtils.copyOf(keyExtractors),
            ListUtils.copyOf(fetchers),
            ListUtils.copyOf(decoders),
            ListUtils.copyOf(interceptors),
            ListUtils.copyOf(mappers)
        );
        
        return builder.c();
    }
}
