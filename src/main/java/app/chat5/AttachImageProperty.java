/*
 * Reads the attachImage intent factory off a ChatRoomIntents receiver, as the property object
 * ChatRoomViewModel.b() passes to i(...) for its attach-image binding.
 */
package app.chat5;

public final class AttachImageProperty extends f80.a0_2 {
    public static final AttachImageProperty ATTACH_IMAGE = new AttachImageProperty(ChatRoomIntents.class, "attachImage", "getAttachImage()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public AttachImageProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // The cast throws ClassCastException for any receiver that is not a ChatRoomIntents.
        return ((ChatRoomIntents) receiver).attachImage;
    }
}
