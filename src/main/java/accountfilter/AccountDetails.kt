/*
 * An account event whose only payload is one Account2 value.
 */
package accountfilter

import app.account5.Account2

data class Details(val account: Account2) : AccountEvent
