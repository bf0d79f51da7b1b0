/*
 * Applies a changed form value to CardScreenViewModel. invoke reads the option id or the input
 * text from the third argument, stores it in fieldValue on a fresh instance and runs that instance
 * at once. Variant 0 stores the selected option under "account". Any other variant first compares
 * the new text with the current "promo_code" field in the form manager's state. Only when they
 * differ does it replace that field with its clearError() result in payment's form state, store
 * the new value and send an action on payment.actions.
 */
package app.card.ui

import app.ui2.ActionSender
import form.FieldId
import app.form3.Form
import form.FormField
import app.form3.InputValue
import app.form3.OptionId

/**
 * Suspend lambda of [CardScreenViewModel] that stores a changed form value:
 * variant 0 stores the selected account, any other variant the promo code.
 */
class PromoCodeSuspendLambda(
    @JvmField val id: Int,
    @JvmField val owner: CardScreenViewModel,
    completion: v70.a_2?,
) : x70.i_2(4, completion), e80.m_2 {

    /**
     * Holds the account id or promo code text taken from invoke. invokeSuspend reads it once.
     */
    @JvmField
    var fieldValue: String? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (id) {
            0 -> {
                val account = (p3 as OptionId).id
                val lambda = PromoCodeSuspendLambda(0, owner, p4 as v70.a_2)
                lambda.fieldValue = account
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                val promoCode = (p3 as InputValue).text
                val lambda = PromoCodeSuspendLambda(1, owner, p4 as v70.a_2)
                lambda.fieldValue = promoCode
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val owner = this.owner
        when (id) {
            0 -> {
                val account = fieldValue
                r70.p_2.a(result)
                owner.setFieldValue("account", OptionId(account))
                return Unit
            }
            else -> {
                val promoCode = fieldValue
                r70.p_2.a(result)
                val payment = owner.payment
                // The current value comes from formManager's store. A missing field, or a value
                // that is not an InputValue, gives null here.
                val field = (owner.formManager.store.state.value as Form).findField("promo_code")
                val currentValue = field?.value
                val currentText = if (currentValue is InputValue) currentValue.text else null
                // Equal text, such as the same code entered twice, skips the update and sends no
                // action.
                if (currentText != promoCode) {
                    // Store the form with the promo code field reset, then apply the new value.
                    val formState = payment.formStore.mutableState
                    var expected: Any?
                    var updated: Form
                    // Rebuilds updated from a fresh read of formState on each pass, and repeats
                    // until formState.n(expected, updated) returns true.
                    do {
                        expected = formState.value
                        updated = expected as Form
                        val fields = updated.fields
                        // When the fields map has no promo_code entry, the form is passed on
                        // exactly as it was read.
                        val promoField = fields[FieldId("promo_code")] as FormField?
                        if (promoField != null) {
                            updated = Form.copyWithFields(
                                updated,
                                fields + Pair(FieldId("promo_code"), promoField.clearError()),
                                null,
                                27,
                            )
                        }
                    } while (!formState.n(expected, updated))
                    owner.setFieldValue("promo_code", InputValue(promoCode))
                    // An action is sent only on this changed-code path; variant 0 never sends one.
                    ActionSender.send(payment.actions, null, 3)
                }
                return Unit
            }
        }
    }
}
