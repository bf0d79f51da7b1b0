/*
 * Logs model-resource preload failures reported through LorlaToBase's constructor, and also acts
 * as a ComponentFactory. onFailure writes an error only when the LorlaToBase log tag is loggable
 * at error level, putting the tag's prefix in front of the message when one is set.
 */
package lorlato;

import android.util.Log;

import app.ui2.ComponentContainer;

import base.LogTag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import listeners.FailureListener;

import taskutil.ComponentFactory;

public final class PreloadFailureHandler implements ComponentFactory, FailureListener {
    public static final PreloadFailureHandler instance = new PreloadFailureHandler();
    public static final PreloadFailureHandler defaultInstance = new PreloadFailureHandler();

    @Override
    public Object create(ComponentContainer componentContainer) {
        Set set = componentContainer.setOf(HandlerRegistry.class);
        PreloadFailureHandler preloadFailureHandler = new PreloadFailureHandler();
        new HashMap();
        new HashMap();
        Iterator it = set.iterator();
        if (it.hasNext()) {
            it.next().getClass();
            throw new ClassCastException();
        }
        return preloadFailureHandler;
    }

    @Override
    public void onFailure(Exception exc) {
        LogTag logTag = LorlaToBase.logger;
        // Level 6 is android.util.Log.ERROR, matching the Log.e call below.
        if (Log.isLoggable(logTag.name, 6)) {
            String str = logTag.prefix;
            // The tag string is fixed here; logTag.name only decides whether the call is made.
            Log.e("LorlaToBase",
                    str != null ? str.concat("Error preloading model resource") : "Error preloading model resource", exc);
        }
    }
}
