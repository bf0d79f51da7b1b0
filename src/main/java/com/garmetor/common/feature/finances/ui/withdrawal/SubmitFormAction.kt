/*
 * Wraps form submission as a no-argument function, so calling it submits the form through the
 * delegate.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.form.ui.FormDelegate

private class SubmitFormAction(
    private val formDelegate: FormDelegate
) : () -> Unit {
    override fun invoke() {
        formDelegate.submitForm()
    }
}
