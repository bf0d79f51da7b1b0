/*
 * Context carrying a ToggleItem category; equality depends on that category alone.
 */
package app.account.flow

import account.ToggleItem

data class NotificationsRoute(val category: ToggleItem) : Context {
    override fun toString(): String {
        return "Notifications(category=$category)"
    }
}
