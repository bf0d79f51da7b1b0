/*
 * Reads the closeImage intent factory off a ChatRoomIntents receiver, as the property object
 * ChatRoomViewModel.b() passes to i(...) for its close-image binding.
 */
package app.chat5;

public final class CloseImageProperty extends f80.a0_2 {
    public static final CloseImageProperty CLOSE_IMAGE = new CloseImageProperty(ChatRoomIntents.class, "closeImage", "getCloseImage()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public CloseImageProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ChatRoomIntents) receiver).closeImage;
    }
}
