/*
 * Reads the openImage intent factory off a ChatRoomIntents receiver, as the property object
 * ChatRoomViewModel.b() passes to i(...) for its open-image binding.
 */
package app.chat5;

public final class OpenImageProperty extends f80.a0_2 {
    public static final OpenImageProperty OPEN_IMAGE = new OpenImageProperty(ChatRoomIntents.class, "openImage", "getOpenImage()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenImageProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ChatRoomIntents) receiver).openImage;
    }
}
