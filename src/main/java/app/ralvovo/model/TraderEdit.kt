/*
 * Pairs an editable Form with its QuateVelStatus so both travel as one value.
 */
package app.ralvovo.model

import app.form3.Form

data class TraderEdit(
    val form: Form,
    val status: QuateVelStatus
)
