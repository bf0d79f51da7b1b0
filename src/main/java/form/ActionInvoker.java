/*
 * Packs many zero-argument callbacks into one Function0. Each instance holds a receiver, kept by
 * the superclass, and a kind, and invoke switches on kind to make one call on that receiver. Kinds
 * 0, 2–7, 23–28 and any unlisted value run an AccountModePresenter. Kinds 8–10 and 20–22 emit view
 * model state. The other kinds build a permission action, launch, finish, navigate back, clear
 * focus, dispose or fetch a service. Kinds 13, 15 and 16 return a value; the rest return Unit.
 */
package form;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.google.firebase.messaging.q_2;

import app.coroutine.state.e0_2;

import app.widget.profitloss.ProfitLossWidgetUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o3.v_2;

import app.screens2.StateViewModel;
import app.screens2.HomeComponent;

import app.details.BaseViewModel;

import app.di7.ServiceFactory3;
import app.di7.AppContainer;

import app.questionnaire2.QuestionnaireViewModel;

import app.activity.ActivityResultHelper;

import app.cabinet3.CabinetActivity2;

import disposables.DisposableHolder;
import disposables.DisposableEntry;

import text.input.DisposableRef;

import app.flow.transform.AccountModePresenter;

import app.result.ShowEventHolder;
import app.result.PermissionSettingsAction;

import f80.o_2;

/** Bound function reference; {@link #kind} selects which target is invoked. */
public final class ActionInvoker extends o_2 implements Function0 {
   /**
    * Fixed at construction; picks the call that invoke makes.
    */
   public final int kind;

   /**
    * The superclass takes flags before owner and receiver, which is not this constructor's
    * parameter order.
    */
   public ActionInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
      super(arity, flags, owner, receiver, name, signature);
      this.kind = kind;
   }

   /**
    * Each branch casts this.receiver first, so a receiver of the wrong type fails only here, at
    * call time, with ClassCastException.
    */
   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            ((AccountModePresenter)this.receiver).run();
            return Unit.INSTANCE;
         case 1: {
            ShowEventHolder holder = (ShowEventHolder)this.receiver;
            // Builds a PermissionSettingsAction from the holder's events and passes it to e0_2.v.
            e0_2.v(new PermissionSettingsAction(holder.events, null, 0));
            return Unit.INSTANCE;
         }
         case 2:
            ((AccountModePresenter)this.receiver).run();
            return Unit.INSTANCE;
         case 3:
            ((AccountModePresenter)this.receiver).run();
            return Unit.INSTANCE;
         case 4:
            ((AccountModePresenter)this.receiver).run();
            return Unit.INSTANCE;
         case 5:
            ((AccountModePresenter)this.receiver).run();
            return Unit.INSTANCE;
         case 6:
            ((AccountModePresenter)this.receiver).run();
            return Unit.INSTANCE;
         case 7:
            ((AccountModePresenter)this.receiver).run();
            return Unit.INSTANCE;
         case 8:
            ((BaseViewModel)this.receiver).emitState();
            return Unit.INSTANCE;
         case 9:
            ((BaseViewModel)this.receiver).emitState();
            return Unit.INSTANCE;
         case 10:
            ((BaseViewModel)this.receiver).emitState();
            return Unit.INSTANCE;
         case 11:
            ((ActivityResultHelper)this.receiver).launcher.launch();
            return Unit.INSTANCE;
         case 12:
            ((CabinetActivity2)this.receiver).finish();
            return Unit.INSTANCE;
         case 13: {
            View view = (View)this.receiver;
            // From SDK 30, r3.b_2.a runs on the view before the session lookup.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 30) {
               r3.b_2.a(view);
            }

            if (sdk >= 29) {
               // ContentCaptureSession exists only from API 29, hence the check; a null session or
               // an older SDK makes this kind return null.
               ContentCaptureSession session = q_2.c(view);
               if (session != null) {
                  return new r3.a_2(session, view);
               }
            }

            return null;
         }
         case 14: {
            v_2 composeView = (v_2)this.receiver;
            // hasFocus also covers descendants, so focus held anywhere inside the view is cleared;
            // with no focus, nothing changes.
            if (composeView.isFocused() || composeView.hasFocus()) {
               composeView.clearFocus();
            } else if (composeView.hasFocus()) {
               View focused = composeView.findFocus();
               if (focused != null) {
                  focused.clearFocus();
               }
               composeView.clearFocus();
            }
            return Unit.INSTANCE;
         }
         case 15:
            return ((v_2)this.receiver).x();
         case 16: {
            AppContainer container = (AppContainer)this.receiver;
            // The result is cast, so whatever the registry returns for this key must be a
            // ProfitLossWidgetUpdater; the ServiceFactory3 is bound to this container.
            return (ProfitLossWidgetUpdater)container.registry.getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.profitloss.ProfitLossRuntimeImpl",
                    new ServiceFactory3(container, 7));
         }
         case 17: {
            DisposableHolder holder = (DisposableHolder)this.receiver;
            DisposableRef ref = holder.ref;
            // Any null link skips the dispose callback.
            if (ref != null) {
               DisposableEntry entry = (DisposableEntry)ref.value;
               if (entry != null) {
                  Function0 onDispose = entry.onDispose;
                  if (onDispose != null) {
                     onDispose.invoke();
                  }
               }
            }

            // Cleared either way, so a repeat invoke does nothing and the callback runs at most
            // once per stored ref.
            holder.ref = null;
            return Unit.INSTANCE;
         }
         case 18:
            ((StateViewModel)this.receiver).navigateBack();
            return Unit.INSTANCE;
         case 19:
            ((HomeComponent)this.receiver).navigateBack();
            return Unit.INSTANCE;
         case 20:
            ((QuestionnaireViewModel)this.receiver).emitState();
            return Unit.INSTANCE;
         case 21:
            ((BaseViewModel)this.receiver).emitState();
            return Unit.INSTANCE;
         case 22:
            ((BaseViewModel)this.receiver).emitState();
            return Unit.INSTANCE;
         case 23:
            ((AccountModePresenter)this.receiver).run();
            return Unit.INSTANCE;
         case 24:
            ((AccountModePresenter)this.receiver).run();
            return Unit.INSTANCE;
         case 25:
            ((AccountModePresenter)this.receiver).run();
            return Unit.INSTANCE;
         case 26:
            ((AccountModePresenter)this.receiver).run();
            return Unit.INSTANCE;
         case 27:
            ((AccountModePresenter)this.receiver).run();
            return Unit.INSTANCE;
         case 28:
            ((AccountModePresenter)this.receiver).run();
            return Unit.INSTANCE;
         // Any kind above 28 or below 0 lands here, like the other AccountModePresenter kinds.
         default:
            ((AccountModePresenter)this.receiver).run();
            return Unit.INSTANCE;
      }
   }
}
