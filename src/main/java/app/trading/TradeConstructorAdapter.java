/*
 * Exposes the SocketConnectCredentials constructor as a three-argument function value that builds
 * credentials from a user id and a string.
 */
package app.trading;

import app.functions.ComposableContent;
import app.reflect.FunctionReferenceBase;
import socket.SocketConnectCredentials;
import cache.model.UserId;

// Constructor reference to SocketConnectCredentials taking a user id and a string.
public final class TradeConstructorAdapter extends FunctionReferenceBase implements ComposableContent {
    /**
     * Single shared instance that carries the reflective description of the referenced
     * constructor.
     */
    public static final TradeConstructorAdapter INSTANCE = new TradeConstructorAdapter(3, SocketConnectCredentials.class, "<init>", "<init>(JLjava/lang/String;Lkotlin/jvm/internal/DefaultConstructorMarker;)V", 4);

    public TradeConstructorAdapter(int i, Class<?> cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument must be a UserId and the second a String, or the casts throw; the
        // third argument is ignored.
        return new SocketConnectCredentials(((UserId) obj).value, (String) obj2);
    }
}
