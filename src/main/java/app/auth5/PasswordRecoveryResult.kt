/*
 * Pairs an Account2 scheme with a RecoveryKey, usable as a FormHandler.
 */
package app.auth5

import app.auth.keys.Account2
import app.form3.FormHandler

data class PasswordRecoveryResult(val scheme: Account2, val key: RecoveryKey): FormHandler
