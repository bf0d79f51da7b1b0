/*
 * Wraps a FormState; toString prints it as ViewState(formState=...).
 */
package app.form4

import app.form.FormState

data class ViewState(
    val formState: FormState,
) {
    override fun toString(): String {
        return "ViewState(formState=$formState)"
    }
}
