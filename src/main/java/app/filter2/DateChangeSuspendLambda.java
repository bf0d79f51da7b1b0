/*
 * Turns a picked or cleared date into the next ReferralViewState for one of three date actions,
 * chosen by kind. invoke copies kind into a new instance, stores the state and date there, and
 * runs invokeSuspend at once. invokeSuspend has no suspension point and returns the copied state
 * directly. Kind 0 passes the date with today as a fallback. Kind 1 checks a start date against
 * the end date and the registration date, and any other kind checks an end date against today.
 * Rejected dates pass only a new error list to copy.
 */
package app.filter2;

import java.time.LocalDate;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import app.access.DatePeriodRelation;

public final class DateChangeSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Set by invoke on the fresh copy it creates and read only by invokeSuspend.
     */
    public ReferralViewState state;
    public LocalDate date;
    /**
     * 0 and 1 pick the first two branches, and any other value picks the end-date branch; invoke
     * carries it into every instance it makes.
     */
    public final int kind;

    /**
     * i is the arity handed to SuspendLambda; invoke always passes 3, matching its three
     * parameters.
     */
    public DateChangeSuspendLambda(int i, kotlin.coroutines.Continuation continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ReferralViewState dependencies = (ReferralViewState) obj;
        LocalDate controller = (LocalDate) obj2;
        kotlin.coroutines.Continuation instanceFactory = (kotlin.coroutines.Continuation) obj3;
        int i = this.kind;
        switch (i) {
            case 0:
                // Each branch builds a new instance with the same kind, so the receiver acts as a
                // template and keeps no per-call state; the branches differ only in the kind
                // literal.
                DateChangeSuspendLambda singularCondition = new DateChangeSuspendLambda(3, instanceFactory, 0);
                singularCondition.state = dependencies;
                singularCondition.date = controller;
                return singularCondition.invokeSuspend(Unit.INSTANCE);

            case 1:
                DateChangeSuspendLambda endTime = new DateChangeSuspendLambda(3, instanceFactory, 1);
                endTime.state = dependencies;
                endTime.date = controller;
                return endTime.invokeSuspend(Unit.INSTANCE);

            default:
                DateChangeSuspendLambda descriptionKey = new DateChangeSuspendLambda(3, instanceFactory, 2);
                descriptionKey.state = dependencies;
                descriptionKey.date = controller;
                return descriptionKey.invokeSuspend(Unit.INSTANCE);
        }
    }

    // The last argument of ReferralViewState.copy is a bit mask of the arguments that keep their current value.
    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        ReferralViewState current = this.state;
        switch (kind) {
            case 0:
                {
                    LocalDate date = this.date;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows when result holds a failure; when called from invoke, result is
                    // Unit.
                    kotlin.ResultKt.throwOnFailure(result);
                    // The date goes to two arguments: one falls back to LocalDate.now() when the
                    // date is null, and the other takes the date as it is, null included.
                    return ReferralViewState.copy(current, null, false, null, null, null, null, null, null, null, null,
                            date == null ? LocalDate.now() : date, null, date, null, false, null, null, 503807);
                }
            case 1:
                {
                    LocalDate date = this.date;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(result);
                    LocalDate dateTo = current.dateTo;
                    List periodErrors = current.periodErrors;
                    ReferralViewState updated;
                    // A start date later than the current end date is rejected, and only an error
                    // list built from the current errors and LaterDateFromPeriod is passed. The
                    // date must be non-null here, because isAfter is called on it.
                    if (date.isAfter(dateTo)) {
                        updated = ReferralViewState.copy(current, null, false, null, null, null, null, null, null, null,
                                null, null, null, null, null, false,
                                s70.d0_2.Y((Collection) periodErrors, DatePeriodRelation.LaterDateFromPeriod), null, 393215);
                    } else if (date.isBefore(current.regDate)) {
                        updated = ReferralViewState.copy(current, null, false, null, null, null, null, null, null, null,
                                null, null, null, null, null, false,
                                s70.d0_2.Y((Collection) periodErrors, DatePeriodRelation.BeforeDateFromPeriod), null, 393215);
                    } else {
                        // An accepted start date is passed together with an error list that U
                        // builds from both start-date relations and the current errors, under a
                        // different mask than the rejecting 393215.
                        Iterable errors = (Iterable) periodErrors;
                        updated = ReferralViewState.copy(current, null, false, null, null, null, null, null, null, null,
                                null, date, null, null, null, false,
                                s70.d0_2.U((Iterable) Arrays.asList(new DatePeriodRelation[]{DatePeriodRelation.BeforeDateFromPeriod,
                                DatePeriodRelation.LaterDateFromPeriod}), (List) errors), null, 389119);
                    }
                    return updated;
                }
            default:
                {
                    LocalDate date = this.date;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(result);
                    // An end date is accepted when it is before tomorrow, that is today or
                    // earlier. Example: on 10 May, 10 May passes because it is before 11 May,
                    // while 11 May takes the second copy with LaterDateToPeriod.
                    return date.isBefore(LocalDate.now().plusDays(1L))
                            ? ReferralViewState.copy(current, null, false, null, null, null, null, null, null, null, null,
                            null, date, null, null, false,
                            s70.d0_2.T((Iterable) current.periodErrors, DatePeriodRelation.LaterDateToPeriod), null, 385023)
                            : ReferralViewState.copy(current, null, false, null, null, null, null, null, null, null, null,
                            null, null, null, null, false,
                            s70.d0_2.Y((Collection) current.periodErrors, DatePeriodRelation.LaterDateToPeriod), null, 393215);
                }
        }
    }
}
