/*
 * Adapts one bound receiver into a Function1 whose body is chosen by variant. Each case casts its
 * argument and the receiver inherited from CallableReference to fixed types, then maps, builds,
 * stores or sends. A variant outside 0 to 4 falls to the default case. A mismatched receiver or
 * argument type fails with ClassCastException at invocation time.
 */
package app.accounttypes;

import app.ui2.DisposableUtils;

import com.ixrevan.sns.core.data.model.SNSCompletionResult;

import app.channel.MessageChannel;
import app.channel.MessageChannelImpl;

import app.attachment.Attachment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.profile.ProfileData;

import app.reflect.CallableReference;

import kotlin.coroutines.Continuation;

import app.disposable.DisposableEntry;
import app.disposable.DisposableEvent;
import app.disposable.DisposableHolder;

import text.input.DisposableRef;

import app.capture.ScrollCaptureCandidate;

import app.items.ItemList;

import app.verification.Decision;

public final class DelegatedFunction extends CallableReference implements Function1<Object, Object> {

    // Selects which bound function this reference invokes.
    public final int variant;

    /**
     * The six inherited values are passed to CallableReference in a different order from this
     * constructor's parameters; only i3 is kept in this class.
     */
    public DelegatedFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.variant = i3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        Enum action;
        switch (this.variant) {
            case 0:
                Continuation continuation = (Continuation) p0;
                // Maps the receiver's ordinal to a settings enum: 0 gives ThemeMode.Auto, 1 and 2
                // both give InternalTransferOption.Full, 3 gives ServerModeOption.Local, and any
                // other ordinal throws.
                int ordinal = ((BaseOption) this.receiver).ordinal();
                if (ordinal == 0) {
                    action = ThemeMode.Auto;
                } else if (ordinal == 1) {
                    action = InternalTransferOption.Full;
                } else if (ordinal == 2) {
                    action = InternalTransferOption.Full;
                } else {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    action = ServerModeOption.Local;
                }
                return action;
            case 1:
                ProfileData profileData = (ProfileData) p0;
                // Passes true as the second argument on every call.
                return ((Attachment) this.receiver).create(profileData, true);
            case 2:
                DisposableEvent event = (DisposableEvent) p0;
                DisposableHolder handler = (DisposableHolder) this.receiver;
                // When no entry is found the event is dropped and Unit is still returned.
                DisposableEntry disposableEntry = DisposableUtils.findEntry((Iterable) handler.entries);
                if (disposableEntry != null) {
                    // current is updated before the callback runs, so the callback can already
                    // observe the new DisposableRef.
                    handler.current = new DisposableRef(8, event, disposableEntry);
                    Function1 onEvent = disposableEntry.callback;
                    if (onEvent != null) {
                        onEvent.invoke(event);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                ScrollCaptureCandidate scrollCaptureCandidate = (ScrollCaptureCandidate) p0;
                ((ItemList) this.receiver).add(scrollCaptureCandidate);
                return Unit.INSTANCE;
            case 4:
                // Variant 4 and the default case both send through MessageChannelImpl and differ
                // only in the argument type they accept.
                Decision decision = (Decision) p0;
                ((MessageChannelImpl) ((MessageChannel) this.receiver)).send(decision);
                return Unit.INSTANCE;
            default:
                SNSCompletionResult sNSCompletionResult = (SNSCompletionResult) p0;
                ((MessageChannelImpl) ((MessageChannel) this.receiver)).send(sNSCompletionResult);
                return Unit.INSTANCE;
        }
    }
}
