/*
 * Saves one token into the debug token list kept in preferences. The lambda runs with an
 * AnalyticsTracker receiver and reads the string under DebugSettings.tokensKey, which
 * TokenStore.parseTokens turns into a list. It drops earlier entries matched by a
 * ScreenActionHandler built from $string, appends a new SavedToken and writes the list back under
 * the same key. create binds the receiver into L$0, invoke chains create with invokeSuspend, and
 * the body completes without suspending.
 */
package debug.tokens;

import com.garmetor.common.debug.sessiontokens.SavedToken;

import app.config3.AnalyticsTracker;
import app.navigation3.ScreenActionHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;

import collections.CollectionUtils;
import continuation.Continuation;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import result.ResultUtils;

public final class SaveTokenContinuation extends SuspendLambda implements Function2 {
    public Object L$0;
    public final String $note;
    public final long $savedAtMs;
    public final String $source;
    public final String $string;
    public final String $value;
    public final TokenStore this$0;

    public SaveTokenContinuation(TokenStore tokenStore, String str, String str2, long j, String str3, String str4, Continuation continuation) {
        super(2, continuation);
        this.this$0 = tokenStore;
        this.$string = str;
        this.$value = str2;
        this.$savedAtMs = j;
        this.$source = str3;
        this.$note = str4;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.$source;
        String str2 = this.$note;
        // Each run gets its own instance carrying the captured token fields plus the receiver.
        SaveTokenContinuation saveTokenContinuation = new SaveTokenContinuation(this.this$0, this.$string, this.$value, this.$savedAtMs, str, str2, continuation);
        saveTokenContinuation.L$0 = obj;
        return saveTokenContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveTokenContinuation) create((AnalyticsTracker) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ArrayList arrayList;
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this coroutine was resumed with a failure, so the write below never runs
        // after an error.
        ResultUtils.throwOnFailure(obj);
        String str = (String) analyticsTracker.preferences.get(DebugSettings.tokensKey);
        // A missing key gives null, and a malformed value comes back as an empty list from
        // parseTokens' catch; both lead to an empty list here.
        List parseTokens = str != null ? TokenStore.parseTokens(this.this$0, str) : null;
        if (parseTokens == null) {
            parseTokens = new ArrayList();
        } else {
            // Copies into a fresh ArrayList because the parsed list, for instance
            // EmptyList.INSTANCE, may not support the removeAll and add calls below.
            Collection collection = (Collection) parseTokens;
            arrayList = new ArrayList(collection.size());
            arrayList.addAll(collection);
            parseTokens = arrayList;
        }
        // Replace any earlier entry for the same token.
        CollectionUtils.removeAll(parseTokens, new ScreenActionHandler(this.$string, 9));
        // The new entry goes last: with A and B stored and A saved again, the old A is removed and
        // the list becomes B, A. The third field is the current time and the fourth is the
        // caller's $savedAtMs.
        parseTokens.add(new SavedToken(this.$string, this.$value, System.currentTimeMillis(), this.$savedAtMs, this.$source, this.$note));
        Json json = Json.Default;
        json.getClass();
        analyticsTracker.put(DebugSettings.tokensKey, json.c(parseTokens, new ArrayListSerializer(SavedToken.Companion.serializer())));
        return Unit.INSTANCE;
    }
}
