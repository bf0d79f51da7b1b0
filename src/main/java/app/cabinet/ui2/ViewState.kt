/*
 * Screen state holding the notification state plus untyped toggle and value lists.
 */
package app.cabinet.ui2

import app.flow.NotificationsState

public data class ViewState(
    public val notificationsState: NotificationsState,
    public val toggles: List<Any?>,
    public val values: List<Any?>,
)
