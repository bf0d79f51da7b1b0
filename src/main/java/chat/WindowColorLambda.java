/*
 * Five suspend bodies chosen by variant. 0 tests whether an incoming RoomId matches a stored id. 1
 * writes a Duration into a TransactionsViewModel's OtpState. 2 calls deleteByOrders with a
 * one-element set holding the stored long. 3 and 4 set an activity window's background to a
 * ColorDrawable built from the stored long. J$0 holds that long, and L$0 holds the object acted
 * on, or the incoming RoomId for variant 0. create copies both fields into a fresh instance.
 */
package chat;

import android.graphics.drawable.ColorDrawable;

import app.cabinet3.CabinetActivity2;
import app.trading.otp.OtpState;
import app.trading.otp.TransactionsViewModel;

import cache.model.RoomId;

import com.garmetor.common.debug.DebugPanelActivity;

import java.util.Collection;
import java.util.Collections;

import jb0.z1_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.time.Duration;

import kotlinx.coroutines.CoroutineScope;

import trading.TrailingStopQueries;
import trading.TradingRepository;

import app.graphics.paint.k0_2;

public final class WindowColorLambda extends SuspendLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public long J$0;
    public Object L$0;

    /**
     * Variant 0 only: j11 is the room id that incoming RoomIds are compared against.
     */
    public WindowColorLambda(long j11, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.J$0 = j11;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i11 = this.variant;
        long j11 = this.J$0;
        Object obj2 = this.L$0;
        switch (i11) {
            case 0:
                WindowColorLambda roomLambda = new WindowColorLambda(j11, continuation);
                // A null RoomId passes this cast and later counts as no match.
                roomLambda.L$0 = (RoomId) obj;
                return roomLambda;
            case 1:
                WindowColorLambda windowColorLambda = new WindowColorLambda((TransactionsViewModel) obj2, continuation);
                // Variant 1 keeps the view model from L$0 and takes the incoming Duration's raw
                // value as J$0.
                windowColorLambda.J$0 = ((Duration) obj).rawValue;
                return windowColorLambda;
            case 2:
                // Variants 2 to 4 ignore the incoming CoroutineScope and reuse both stored fields.
                // Any variant above 3 becomes 4.
                return new WindowColorLambda((TradingRepository) obj2, j11, continuation, 2);
            case 3:
                return new WindowColorLambda((DebugPanelActivity) obj2, j11, continuation, 3);
            default:
                return new WindowColorLambda((CabinetActivity2) obj2, j11, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((WindowColorLambda) create((RoomId) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                // Rewraps the raw value in a new Duration, which create unwraps again.
                return ((WindowColorLambda) create(new Duration(((Duration) obj).rawValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((WindowColorLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((WindowColorLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WindowColorLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i11 = this.variant;
        long j11 = this.J$0;
        Object obj2 = this.L$0;
        switch (i11) {
            case 0:
                RoomId roomId = (RoomId) obj2;
                ResultKt.throwOnFailure(obj);
                // For example, with J$0 = 7, RoomId(7) gives true, while RoomId(8) or null gives
                // false.
                return Boolean.valueOf(roomId != null && roomId.value == j11);
            case 1:
                long j12 = j11;
                ResultKt.throwOnFailure(obj);
                z1_2 receiver = ((TransactionsViewModel) obj2).verifyWallet;
                Object value;
                // Mask 5 (binary 101) keeps fields one and three and sets the second to the
                // duration. The loop retries while n returns false.
                while (!receiver.n(value = receiver.getValue(), OtpState.copy$default((OtpState) value, null, new Duration(j12), null, 5))) {
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                TrailingStopQueries queries = ((TradingRepository) obj2).statisticsMapper.queries;
                // The value deleteByOrders returns becomes the coroutine's result.
                return queries.deleteByOrders((Collection) Collections.singleton(new Long(j11)));
            case 3:
                ResultKt.throwOnFailure(obj);
                ((DebugPanelActivity) obj2).getWindow().setBackgroundDrawable(new ColorDrawable(k0_2.z(j11)));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ((CabinetActivity2) obj2).getWindow().setBackgroundDrawable(new ColorDrawable(k0_2.z(j11)));
                return Unit.INSTANCE;
        }
    }

    /**
     * J$0 stays zero here until create fills it from the incoming Duration.
     */
    public WindowColorLambda(TransactionsViewModel transactionsViewModel, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.L$0 = transactionsViewModel;
    }

    /**
     * Used for variants 2 to 4: obj is the TradingRepository or activity, and j11 is the stored
     * long.
     */
    public WindowColorLambda(Object obj, long j11, Continuation continuation, int i11) {
        super(2, continuation);
        this.variant = i11;
        this.L$0 = obj;
        this.J$0 = j11;
    }
}
