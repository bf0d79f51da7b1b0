/*
 * Adapts one two-argument function object to many unrelated targets: dispatchId, fixed at
 * construction, picks the branch invoke runs, and the inherited receiver is cast to the type that
 * branch expects. Most branches forward an Event to a ViewModelState's onEvent, or pass a Form to
 * a repository, view model or background task. Others report field changes, build a HomeComponent
 * or compare two oa0.w_2 items. Branch 1 holds the real logic: it reacts to a change in b()
 * between two t2.s_2 states by updating the modifier's handle, its focusable link and its event
 * channel.
 */
package app.screen;

import app.animation.StateMachineTask;
import app.auth.remote.SessionConfig2;
import app.auth4.AuthViewModel;
import app.auth5.AuthOutcome;
import app.banners.ProfileRepositoryImpl;
import app.compose.LambdaTask;
import app.coroutine.BranchingSuspendLambda;
import app.details.BaseViewModel;
import app.di7.AppComponentProvider;
import app.flow2.BringFriendViewModel;
import app.form3.FieldId2;
import app.form3.Form;
import app.form3.FormValue;
import app.navigation9.LifecycleOwnerWrapper;
import app.profile.ProfileRepository;
import app.screens2.HomeComponent;
import app.signup.SignupRepository;
import app.state2.ViewModelState;
import app.task.TaskContinuation;
import app.tasks.SuspendBlock;
import app.trading.nav.Event;
import app.trading2.StateMarker;
import com.garmetor.jaldalia.app.CabinetActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

/**
 * Extending f80.o_2 supplies the receiver field that every branch casts; implementing Function2
 * lets one instance stand wherever a two-argument function is expected.
 */
public final class DispatchFunction extends f80.o_2 implements Function2 {
    /**
     * Branch selector set once: 0 to 28 pick a listed case, and any other value, negative
     * included, runs the default branch that saves a Form.
     */
    public final int dispatchId;

    /**
     * Only i3 is kept here; the other six arguments go to f80.o_2 in a different order (i, i2,
     * cls, obj, str, str2), so moving a parameter changes what the superclass receives.
     */
    public DispatchFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.dispatchId = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.dispatchId;
        // Each branch casts obj, obj2 and the receiver to its own types before doing any work, so
        // a receiver or argument of the wrong type throws ClassCastException at once.
        switch (i) {
            case 0:
                Event m = (Event) obj;
                Continuation continuation = (Continuation) obj2;
                // Hands the event to the receiver's onEvent and returns whatever that call
                // returns, unchanged.
                Object objOnEvent = ((ViewModelState) this.receiver).onEvent(m);
                return objOnEvent;
            case 1:
                t2.s_2 focusState = (t2.s_2) obj;
                t2.s_2 newFocusState = (t2.s_2) obj2;
                c1.h0_2 modifier = (c1.h0_2) this.receiver;
                // Nothing happens unless the modifier's n flag is set; the branch returns Unit.a
                // either way.
                if (modifier.n) {
                    boolean isFocused = ((t2.t_2) newFocusState).b();
                    boolean isFocused2 = ((t2.t_2) focusState).b();
                    // Work runs only when b() differs between the previous state (obj) and the new
                    // one (obj2): false then true takes the gain path, true then false the loss
                    // path, and equal values do nothing.
                    if (isFocused != isFocused2) {
                        Function1 function1 = modifier.r;
                        // r is optional; when set, it gets the new isFocused value before any
                        // handle or channel update.
                        if (function1 != null) {
                            function1.invoke(Boolean.valueOf(isFocused));
                        }
                        if (isFocused) {
                            // Gain path, first step: a SuspendBlock of variant 7 for this modifier
                            // goes to gb0.e0_2.u with the scope from l0().
                            gb0.e0_2.u(modifier.l0(), null, null, new SuspendBlock(modifier, null, 7), 3);
                            f80.i0_2 focusHandle = new f80.i0_2();
                            // LambdaTask 6 gets focusHandle and the modifier and runs through
                            // n3.f_2.s; afterwards the code reads what it left in focusHandle.a,
                            // which may be null.
                            n3.f_2.s(modifier, new LambdaTask(6, focusHandle, modifier));
                            m1.l0_2 handle = (m1.l0_2) focusHandle.a;
                            // A non-null handle has a() called and is kept in t; a null one leaves
                            // t null, so t always matches what the lambda produced.
                            if (handle != null) {
                                handle.a();
                            } else {
                                handle = null;
                            }
                            modifier.t = handle;
                            n3.e1_2 focusNode = modifier.u;
                            // The focusable from D0() is linked to u only when u exists and its
                            // I0().n is true; otherwise that link is left as it was.
                            if (focusNode != null && focusNode.I0().n) {
                                c1.i0_2 focusable = modifier.D0();
                                if (focusable != null) {
                                    focusable.z0(modifier.u);
                                }
                            }
                        } else {
                            // Loss path, the reverse of gain: calls b() on the stored handle, if
                            // any, clears t, then passes null to z0 on D0()'s focusable.
                            m1.l0_2 focusHandle2 = modifier.t;
                            if (focusHandle2 != null) {
                                focusHandle2.b();
                            }
                            modifier.t = null;
                            c1.i0_2 focusable2 = modifier.D0();
                            if (focusable2 != null) {
                                focusable2.z0(null);
                            }
                        }
                        // Runs in both directions, after the handle work and before the event
                        // channel is touched.
                        n3.f_2.n(modifier);
                        g1.l eventChannel = modifier.q;
                        // Without a channel q, the s field stays as it is in either direction.
                        if (eventChannel != null) {
                            if (isFocused) {
                                // On gain, an event still held in s is first wrapped in g1.f_2 and
                                // sent; then a new g1.e_2 is sent and kept in s, so s holds at
                                // most one event. Gaining with s set sends f_2(old) and then a new
                                // e_2.
                                g1.e_2 clearAllEvent = modifier.s;
                                if (clearAllEvent != null) {
                                    modifier.C0(eventChannel, new g1.f_2(clearAllEvent));
                                    modifier.s = null;
                                }
                                g1.e_2 fieldEvent = new g1.e_2();
                                modifier.C0(eventChannel, fieldEvent);
                                modifier.s = fieldEvent;
                            } else {
                                // On loss, a held event is wrapped in g1.f_2 and sent, then s is
                                // cleared; with s already null, nothing is sent.
                                g1.e_2 clearAllEvent2 = modifier.s;
                                if (clearAllEvent2 != null) {
                                    modifier.C0(eventChannel, new g1.f_2(clearAllEvent2));
                                    modifier.s = null;
                                }
                            }
                        }
                    }
                }
                return Unit.a;
            case 2:
                Event m2 = (Event) obj;
                Continuation continuation2 = (Continuation) obj2;
                // Cases 0, 2 to 6, 10 to 12, 16, 17, 19, 21 and 24 to 26 all come down to this
                // same onEvent call.
                Object objOnEvent2 = ((ViewModelState) this.receiver).onEvent(m2);
                return objOnEvent2;
            case 3:
                Event m3 = (Event) obj;
                Continuation continuation3 = (Continuation) obj2;
                Object objOnEvent3 = ((ViewModelState) this.receiver).onEvent(m3);
                return objOnEvent3;
            case 4:
                Event m4 = (Event) obj;
                Continuation continuation4 = (Continuation) obj2;
                Object objOnEvent4 = ((ViewModelState) this.receiver).onEvent(m4);
                return objOnEvent4;
            case 5:
                Event m5 = (Event) obj;
                Continuation continuation5 = (Continuation) obj2;
                Object objOnEvent5 = ((ViewModelState) this.receiver).onEvent(m5);
                return objOnEvent5;
            case 6:
                Event m6 = (Event) obj;
                Continuation continuation6 = (Continuation) obj2;
                Object objOnEvent6 = ((ViewModelState) this.receiver).onEvent(m6);
                return objOnEvent6;
            case 7:
                Form form = (Form) obj;
                Continuation continuation7 = (Continuation) obj2;
                SessionConfig2 sessionConfig2 = (SessionConfig2) this.receiver;
                nb0.e_2 coroutineContext2 = gb0.q0_2.a;
                // Runs TaskContinuation variant 2 for the form and SessionConfig2 through
                // gb0.e0_2.A with nb0.d_2.b and the caller's continuation, returning that call's
                // result unchanged.
                return gb0.e0_2.A(nb0.d_2.b, new TaskContinuation(form, sessionConfig2, null, 2), continuation7);
            case 8:
                AuthOutcome authOutcome = (AuthOutcome) obj;
                Continuation continuation8 = (Continuation) obj2;
                // Both the outcome and the continuation go to processEvent, and its result is
                // returned as is.
                Object objProcessEvent = ((AuthViewModel) this.receiver).processEvent(authOutcome, continuation8);
                return objProcessEvent;
            case 9:
                Form form2 = (Form) obj;
                Continuation continuation9 = (Continuation) obj2;
                SessionConfig2 sessionConfig22 = (SessionConfig2) this.receiver;
                nb0.e_2 coroutineContext22 = gb0.q0_2.a;
                // Same shape as case 7, but the task is StateMachineTask variant 19.
                return gb0.e0_2.A(nb0.d_2.b, new StateMachineTask(form2, sessionConfig22, null, 19), continuation9);
            case 10:
                Event m7 = (Event) obj;
                Continuation continuation10 = (Continuation) obj2;
                Object objOnEvent7 = ((ViewModelState) this.receiver).onEvent(m7);
                return objOnEvent7;
            case 11:
                Event m8 = (Event) obj;
                Continuation continuation11 = (Continuation) obj2;
                Object objOnEvent8 = ((ViewModelState) this.receiver).onEvent(m8);
                return objOnEvent8;
            case 12:
                Event m9 = (Event) obj;
                Continuation continuation12 = (Continuation) obj2;
                Object objOnEvent9 = ((ViewModelState) this.receiver).onEvent(m9);
                return objOnEvent9;
            case 13:
                Form form3 = (Form) obj;
                Continuation continuation13 = (Continuation) obj2;
                SignupRepository signupRepository = (SignupRepository) this.receiver;
                nb0.e_2 coroutineContext23 = gb0.q0_2.a;
                // The same gb0.e0_2.A pattern; BranchingSuspendLambda takes the repository first,
                // then the form, with variant 2.
                BranchingSuspendLambda branchingSuspendLambda = new BranchingSuspendLambda(signupRepository, form3, null, 2);
                Object objWithContext = gb0.e0_2.A(nb0.d_2.b, branchingSuspendLambda, continuation13);
                return objWithContext;
            case 14:
                // Only the field id's value reaches dispatchRequest, together with the form value,
                // and the branch returns Unit.a; cases 27 and 28 do exactly the same.
                FieldId2 fieldId = (FieldId2) obj;
                FormValue formValue = (FormValue) obj2;
                ((BaseViewModel) this.receiver).dispatchRequest(fieldId.value, formValue);
                return Unit.a;
            case 15:
                Form form4 = (Form) obj;
                Continuation continuation14 = (Continuation) obj2;
                // Passes the form and continuation to submitPartnershipAgreement and returns its
                // result.
                Object objSubmitPartnershipAgreement = ((BringFriendViewModel) this.receiver).submitPartnershipAgreement(form4, continuation14);
                return objSubmitPartnershipAgreement;
            case 16:
                Event m10 = (Event) obj;
                Continuation continuation15 = (Continuation) obj2;
                Object objOnEvent10 = ((ViewModelState) this.receiver).onEvent(m10);
                return objOnEvent10;
            case 17:
                Event m11 = (Event) obj;
                Continuation continuation16 = (Continuation) obj2;
                Object objOnEvent11 = ((ViewModelState) this.receiver).onEvent(m11);
                return objOnEvent11;
            case 18:
                LifecycleOwnerWrapper lifecycleOwner = (LifecycleOwnerWrapper) obj;
                Function1 callback = (Function1) obj2;
                CabinetActivity cabinetActivity = (CabinetActivity) this.receiver;
                // Reads the pending deep link and clears the field, so one link goes to at most
                // one HomeComponent unless the field is set again in between.
                StateMarker pendingDeepLink = cabinetActivity.pendingDeepLink;
                cabinetActivity.pendingDeepLink = null;
                AppComponentProvider authComponent = cabinetActivity.permissionModel;
                if (authComponent == null) {
                    authComponent = null;
                }
                // Builds the HomeComponent from the taken deep link, the lifecycle owner, the flow
                // router from permissionModel and the callback.
                return new HomeComponent(pendingDeepLink, lifecycleOwner, authComponent.getFlowRouter(), callback);
            case 19:
                Event event = (Event) obj;
                Continuation continuation17 = (Continuation) obj2;
                Object objOnEvent12 = ((ViewModelState) this.receiver).onEvent(event);
                return objOnEvent12;
            case 20:
                t2.d_2 focusDirection = (t2.d_2) obj;
                u2.b_2 rect2 = (u2.b_2) obj2;
                // Calls the static o3.v_2.f with the receiver as its first argument and returns
                // its result.
                return o3.v_2.f((o3.v_2) this.receiver, focusDirection, rect2);
            case 21:
                Event event2 = (Event) obj;
                Continuation continuation18 = (Continuation) obj2;
                Object objOnEvent13 = ((ViewModelState) this.receiver).onEvent(event2);
                return objOnEvent13;
            case 22:
                oa0.w_2 item = (oa0.w_2) obj;
                oa0.w_2 item2 = (oa0.w_2) obj2;
                // Uses the shared relation pa0.j_2.b, not the receiver. The result is true only
                // when b holds from item to item2 and not back; if b holds both ways, the result
                // is false.
                pa0.l relation = pa0.j_2.b;
                return Boolean.valueOf(relation.b(item, item2) && !relation.b(item2, item));
            case 23:
                oa0.w_2 item3 = (oa0.w_2) obj;
                oa0.w_2 item4 = (oa0.w_2) obj2;
                // Unlike case 22, the receiver itself is the relation, and a's result is returned
                // directly.
                return ((pa0.l) this.receiver).a(item3, item4);
            case 24:
                Event event3 = (Event) obj;
                Continuation continuation19 = (Continuation) obj2;
                Object objOnEvent14 = ((ViewModelState) this.receiver).onEvent(event3);
                return objOnEvent14;
            case 25:
                Event event4 = (Event) obj;
                Continuation continuation20 = (Continuation) obj2;
                Object objOnEvent15 = ((ViewModelState) this.receiver).onEvent(event4);
                return objOnEvent15;
            case 26:
                Event event5 = (Event) obj;
                Continuation continuation21 = (Continuation) obj2;
                Object objOnEvent16 = ((ViewModelState) this.receiver).onEvent(event5);
                return objOnEvent16;
            case 27:
                FieldId2 fieldId2 = (FieldId2) obj;
                FormValue formValue2 = (FormValue) obj2;
                ((BaseViewModel) this.receiver).dispatchRequest(fieldId2.value, formValue2);
                return Unit.a;
            case 28:
                FieldId2 fieldId22 = (FieldId2) obj;
                FormValue formValue3 = (FormValue) obj2;
                ((BaseViewModel) this.receiver).dispatchRequest(fieldId22.value, formValue3);
                return Unit.a;
            default:
                Form form5 = (Form) obj;
                Continuation continuation22 = (Continuation) obj2;
                // Every dispatchId not listed above lands here; the receiver is cast to
                // ProfileRepositoryImpl, so another ProfileRepository type fails the cast.
                Object objSaveFormA = ((ProfileRepositoryImpl) ((ProfileRepository) this.receiver)).saveFormA(form5, continuation22);
                return objSaveFormA;
        }
    }
}
