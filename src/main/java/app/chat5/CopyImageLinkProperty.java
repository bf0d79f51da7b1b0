/*
 * Reflective property handle for the copyImageLink field of ChatRoomIntents, shared through the
 * single COPY_IMAGE_LINK instance.
 */
package app.chat5;

import app.reflect.PropertyReference;

public final class CopyImageLinkProperty extends PropertyReference {
    public static final CopyImageLinkProperty COPY_IMAGE_LINK = new CopyImageLinkProperty(ChatRoomIntents.class, "copyImageLink", "getCopyImageLink()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Reads the field directly, so an argument that is not a ChatRoomIntents throws
        // ClassCastException.
        return ((ChatRoomIntents) obj).copyImageLink;
    }

    public CopyImageLinkProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
