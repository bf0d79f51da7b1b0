/*
 * Caches one theme provider per theme resource id in a static map shared by all callers.
 * applyTheme creates and stores a provider on first use, so later calls for the same id reuse it.
 * addTheme preloads an entry and removeTheme drops one; the next apply then rebuilds it from the
 * context passed in.
 */
package com.ixvevio.charting.themes;

import android.content.Context;

import com.ixvevio.charting.R;

import java.util.HashMap;
import java.util.Map;

public class ThemeManager {

    public static final int DEFAULT_THEME = R.style.IxveVio_SciChartv4DarkStyle;

    /**
     * Shared across every caller; an entry stays until removeTheme removes it.
     */
    private static final Map<Integer, IThemeProvider> themeProviders = new HashMap<>();
    
    public static void addTheme(final Context context, final int themeResource) {
        // An existing entry is kept, so a second add with another context does not replace it.
        if(!themeProviders.containsKey(themeResource)) {            
            themeProviders.put(themeResource, new ThemeColorProvider(context, themeResource));
        }
    }
    
    public static void applyTheme(final IThemeable target, final int themeResource, final Context context) {
        IThemeProvider themeProvider = null;
        
        if (themeProviders.containsKey(themeResource)) {
            themeProvider = themeProviders.get(themeResource);
        } else {
            // The context is only used on a cache miss; a cached provider ignores it.
            themeProvider = new ThemeColorProvider(context, themeResource);
            themeProviders.put(themeResource, themeProvider);
        }

        target.applyThemeProvider(themeProvider);
    }
    
    public static void removeTheme(final int themeResource) {
        if(themeProviders.containsKey(themeResource)) {
            themeProviders.remove(themeResource);
        }
    }

    public static void applyDefaultTheme(final IThemeable target, final Context context) {
        applyTheme(target, DEFAULT_THEME, context);
    }

    /**
     * Returns null for an id that was never added or applied, or that was removed.
     */
    public static IThemeProvider getThemeProvider(final int themeResource){
        return themeProviders.get(themeResource);
    }
}
