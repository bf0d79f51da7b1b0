/*
 * Reflective property handle for the downloadImage field of ChatRoomIntents, shared through the
 * single DOWNLOAD_IMAGE instance.
 */
package app.chat5;

import app.reflect.PropertyReference;

public final class DownloadImageProperty extends PropertyReference {
    public static final DownloadImageProperty DOWNLOAD_IMAGE = new DownloadImageProperty(ChatRoomIntents.class, "downloadImage", "getDownloadImage()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Reads the field directly, so an argument that is not a ChatRoomIntents throws
        // ClassCastException.
        return ((ChatRoomIntents) obj).downloadImage;
    }

    public DownloadImageProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
