/*
 * Holds the form's field state and its email validation state.
 */
package app.form

import app.validation.FieldState

data class ViewState(val formState: FieldState, val emailValidationState: FieldState)
