/*
 * Function3 that builds a kotlin Pair of a String and a ChatRoomSearchResult, ignoring the
 * Continuation argument. ChatRoomViewModel uses its single INSTANCE to combine a uiState-derived
 * string with answerFlow results.
 */
package chat;

import app.chat3.ChatRoomSearchResult;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class PairConstructorReference extends f80.a_2 implements kotlin.jvm.functions.Function3 {
    public static final PairConstructorReference INSTANCE = new PairConstructorReference(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        ChatRoomSearchResult chatRoomSearchResult = (ChatRoomSearchResult) obj2;
        Continuation continuation = (Continuation) obj3;
        // Returns at once without suspending.
        return new Pair<>(str, chatRoomSearchResult);
    }

    public PairConstructorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
