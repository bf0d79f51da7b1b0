/*
 * Wraps AuthCredentials as a ProfileItem, with data-class equality on the credentials.
 */
package account

import app.auth5.AuthCredentials

internal data class Success(val credentials: AuthCredentials) : ProfileItem
