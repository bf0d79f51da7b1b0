/*
 * Immutable snapshot of session token, saved tokens and typed inputs.
 */
package debug.tokens

import com.garmetor.common.debug.sessiontokens.SavedToken

data class ViewState(
    val currentToken: String?,
    val savedTokens: List<SavedToken>,
    val inputLabel: String,
    val inputPin: String,
)
