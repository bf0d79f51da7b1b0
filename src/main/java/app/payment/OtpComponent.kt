/*
 * Wraps a PaymentFlowViewModel as a CacheEntry child-stack context and hands the model out as its
 * component context.
 */
package app.payment

import app.cabinet.ui.PaymentFlowViewModel
import app.navigation9.ChildStackContext

data class OtpComponent(
    val component: PaymentFlowViewModel
) : CacheEntry, ChildStackContext {
    override fun getComponentContext() = component

    // Printed under the short entry name.
    override fun toString() = "Otp(component=$component)"
}
