/*
 * Wraps one Analytics value in an immutable holder compared by value.
 */
package analytics4

import app.analytics3.Analytics

data class Details(
    val analytics: Analytics,
)
