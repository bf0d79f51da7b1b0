/*
 * Two-purpose function object chosen by kind. Kind 0 takes a form and one of its fields and
 * returns a Boolean by matching the field label against a fixed set. Some labels return true
 * outright, and others return true only when related fields exist in the form or when the view
 * state's source uses the card method. Any other kind draws the action content for the same
 * ViewState inside a Compose group, or skips that group.
 */
package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import forms.Form;
import forms.FormField;
import app.form3.InputField;
import app.form3.SelectorField;
import app.network.model.ChatKind;
import app.network.model.Deposit;
import androidx.compose.runtime.Composer;
import app.camera2.CardValidator;

public final class FieldValidator implements Function2 {
    /**
     * 0 selects the Boolean check on a form field; any other value selects the composable
     * rendering.
     */
    public final /* synthetic */ int kind;
    /**
     * Read by both branches: its source drives the card check and it is passed whole to
     * ActionsContent.
     */
    public final /* synthetic */ ViewState state;

    public /* synthetic */ FieldValidator(ViewState viewState, int i) {
        this.kind = i;
        this.state = viewState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Form form = (Form) obj;
                String label = ((FormField) obj2).getLabel();
                boolean z = false;
                // Dispatches on the label's hash, then confirms with equals, so two labels with
                // the same hash cannot be mistaken for each other. A label outside the set leaves
                // z false.
                switch (label.hashCode()) {
                    case -1413853096:
                        if (label.equals("amount")) {
                            FormField field = form.getField("amount");
                            FormField field2 = form.getField("currency");
                            // amount and currency give the same answer: true only when the form
                            // holds an InputField named amount and a SelectorField named currency.
                            // If either field is missing or of another type, the result is false.
                            if ((field instanceof InputField) && (field2 instanceof SelectorField)) {
                                z = true;
                                break;
                            }
                        }
                        break;
                    case -1289159393:
                        // expire, holder, number and cvv share one rule: true whenever
                        // CardValidator.groupFields finds a group in the form, and false when it
                        // returns null.
                        if (label.equals("expire") && CardValidator.groupFields(form) != null) {
                            z = true;
                            break;
                        }
                        break;
                    case -1211707988:
                        if (label.equals("holder") && CardValidator.groupFields(form) != null) {
                            z = true;
                            break;
                        }
                        break;
                    case -1177318867:
                        // account and promo_code return true without examining the form.
                        if (label.equals("account")) {
                            z = true;
                            break;
                        }
                        break;
                    case -1034364087:
                        if (label.equals("number") && CardValidator.groupFields(form) != null) {
                            z = true;
                            break;
                        }
                        break;
                    case 98915:
                        if (label.equals("cvv") && CardValidator.groupFields(form) != null) {
                            z = true;
                            break;
                        }
                        break;
                    case 3046160:
                        if (label.equals("card")) {
                            Deposit deposit = this.state.source;
                            // A null source yields a null method type, so a form without a deposit
                            // never passes the card check. It passes only when the method type is
                            // ChatKind.Card.
                            if ((deposit != null ? deposit.methodType : null) == ChatKind.Card) {
                                z = true;
                                break;
                            }
                        }
                        break;
                    case 339043234:
                        if (label.equals("user_date")) {
                            // user_date and user_time return whatever hasDateAndTimeFields reports
                            // for the form, so the two labels always agree.
                            z = PaymentEmptyStates.hasDateAndTimeFields(form);
                            break;
                        }
                        break;
                    case 339527361:
                        if (label.equals("user_time")) {
                            z = PaymentEmptyStates.hasDateAndTimeFields(form);
                            break;
                        }
                        break;
                    case 575402001:
                        if (label.equals("currency")) {
                            FormField field3 = form.getField("amount");
                            FormField field4 = form.getField("currency");
                            if ((field3 instanceof InputField) && (field4 instanceof SelectorField)) {
                                z = true;
                                break;
                            }
                        }
                        break;
                    case 974647069:
                        if (label.equals("promo_code")) {
                            z = true;
                            break;
                        }
                        break;
                }
                // Boxed so that the result fits the Object return type of Function2.
                return Boolean.valueOf(z);
            default:
                Composer composer = (Composer) obj;
                // The second argument is the composer's change-flag integer; its low bits feed the
                // shouldExecute decision.
                int intValue = ((Number) obj2).intValue();
                // For example, flags of 2 give false as the first argument and 0 as the second;
                // shouldExecute then decides whether the body still runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    PaymentEmptyStates.ActionsContent(this.state, null, composer, 0);
                } else {
                    // When the content is not executed, the group is skipped so that the composer
                    // stays in step with the previously drawn content.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
