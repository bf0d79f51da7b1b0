/*
 * Packs a chat room value, its messages and a config into a kotlin Triple, with the fourth
 * argument taking the continuation slot. The single shared INSTANCE is the form meant to be passed
 * around.
 */
package app.chat5;

import kotlin.Triple;

// reference to the Triple constructor, called with a trailing continuation
public final class TripleConstructor extends f80.a_2 implements kotlin.jvm.functions.Function4 {
    public static final TripleConstructor INSTANCE = new TripleConstructor(4, Triple.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public TripleConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object room, Object messages, Object config, Object continuation) {
        app.chat3.p_2 chatRoomState = (app.chat3.p_2) room;
        app.chat3.y_2 chatRoomMessages = (app.chat3.y_2) messages;
        wi.s_2 euAwareConfig = (wi.s_2) config;
        return new Triple(chatRoomState, chatRoomMessages, euAwareConfig);
    }
}
