/*
 * Two suspend handlers that update a CountryCodeFormatter's ChatAttachmentsState. Variant 0
 * appends each incoming String to attachedImagePaths, and variant 1 stores each incoming Link.
 * ChatRoomViewModel attaches them to its formatter repository's stateFlow and messageFlow. create
 * carries the element in L$0. Each update loops until n accepts a copy made from the value just
 * read.
 */
package chat;

import app.chat3.Link;

import java.util.Collection;

import jb0.z1_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UserStateLambda extends SuspendLambda implements Function2 {
    /**
     * Incoming element: a String in variant 0, a Link in variant 1.
     */
    public Object L$0;
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final CountryCodeFormatter formatter;

    /**
     * Unlike the view model's other lambdas, the variant is the last parameter here.
     */
    public UserStateLambda(CountryCodeFormatter countryCodeFormatter, Continuation continuation, int i11) {
        super(2, continuation);
        this.variant = i11;
        this.formatter = countryCodeFormatter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i11 = this.variant;
        CountryCodeFormatter countryCodeFormatter = this.formatter;
        // Any variant other than 0 becomes 1 in the copy.
        switch (i11) {
            case 0:
                UserStateLambda userStateLambda = new UserStateLambda(countryCodeFormatter, continuation, 0);
                userStateLambda.L$0 = obj;
                return userStateLambda;
            default:
                UserStateLambda userStateLambda2 = new UserStateLambda(countryCodeFormatter, continuation, 1);
                userStateLambda2.L$0 = obj;
                return userStateLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((UserStateLambda) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((UserStateLambda) create((Link) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i11 = this.variant;
        CountryCodeFormatter countryCodeFormatter = this.formatter;
        switch (i11) {
            case 0:
                String str = (String) this.L$0;
                ResultKt.throwOnFailure(obj);
                z1_2 l11 = countryCodeFormatter.state;
                Object value;
                ChatAttachmentsState current;
                do {
                    value = l11.getValue();
                    current = (ChatAttachmentsState) value;
                } while (!l11.n(value, ChatAttachmentsState.copy$default(current, CollectionsKt.plus((Collection) current.attachedImagePaths, str), null, 2)));
                return Unit.INSTANCE;
            default:
                Link link = (Link) this.L$0;
                ResultKt.throwOnFailure(obj);
                z1_2 l12 = countryCodeFormatter.state;
                Object value2;
                // Mask 1 keeps the image paths and replaces the link with the incoming one.
                while (!l12.n(value2 = l12.getValue(), ChatAttachmentsState.copy$default((ChatAttachmentsState) value2, null, link, 1))) {
                }
                return Unit.INSTANCE;
        }
    }
}
