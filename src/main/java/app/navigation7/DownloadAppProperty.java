/*
 * Property reference that reads NavIntents.downloadApp; its shared instance is passed to
 * intentFlow when NavViewModel registers the downloadApp action.
 */
package app.navigation7;

import f80.a0_2;

public final class DownloadAppProperty extends a0_2 {
    public static final DownloadAppProperty instance = new DownloadAppProperty(NavIntents.class, "downloadApp", "getDownloadApp()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public DownloadAppProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if obj is not a NavIntents.
        return ((NavIntents) obj).downloadApp;
    }
}
