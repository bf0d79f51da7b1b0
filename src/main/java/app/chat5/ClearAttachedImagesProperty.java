/*
 * Reads the clearAttachedImages intent factory off a ChatRoomIntents, as the property object that
 * ChatRoomViewModel.b() binds to clear attached images.
 */
package app.chat5;

public final class ClearAttachedImagesProperty extends f80.a0_2 {

    /**
     * The name and getter signature describe ChatRoomIntents.clearAttachedImages and must change
     * with that field.
     */
    public static final ClearAttachedImagesProperty CLEAR_ATTACHED_IMAGES = new ClearAttachedImagesProperty(ChatRoomIntents.class, "clearAttachedImages", "getClearAttachedImages()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ClearAttachedImagesProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ChatRoomIntents) receiver).clearAttachedImages;
    }
}
