/*
 * Groups three nullable load statuses, one for each kind of application.
 */
package app.onboarding2

import account.ContentLoadStatus

data class Applications(
    val swapFreeStatus: ContentLoadStatus?,
    val politicallyExposedPersonStatus: ContentLoadStatus?,
    val partnerChangeStatus: ContentLoadStatus?
)
