/*
 * Gives access to the saved debug tokens. The constructor opens the debugTokensStore entry for the
 * application and wraps its flow in a CollectingFlow bound to this store. parseTokens decodes a
 * stored JSON string into a list of SavedToken.
 */
package debug.tokens;

import com.garmetor.common.debug.sessiontokens.SavedToken;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import java.util.List;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;
import collections.EmptyList;
import datastore.ApiResult;

import app.trades.CollectingFlow;

public final class TokenStore {
    public final CabinetApplicationDelegate application;
    public final CollectingFlow tokenStore;

    public TokenStore(CabinetApplicationDelegate cabinetApplicationDelegate) {
        this.application = cabinetApplicationDelegate;
        this.tokenStore = new CollectingFlow(((ApiResult) DebugSettings.debugTokensStore.get(cabinetApplicationDelegate)).flow(), this, 1);
    }

    public static final List parseTokens(TokenStore tokenStore, String str) {
        tokenStore.getClass();
        try {
            Json json = Json.Default;
            json.getClass();
            return (List) json.decodeFromString(new ArrayListSerializer(SavedToken.Companion.serializer()), str);
        } catch (Exception e) {
            return EmptyList.INSTANCE;
        }
    }
}
