/*
 * A change detector that reacts to a view state change by submitting a RefreshCalendar to the
 * owning model's lifecycle. It does this only when the enabled flag is true, and does nothing
 * otherwise.
 */
package app.calendar2

class RefreshLambda(
    private val owner: CalendarModel,
) : DetectContent {
    /**
     * Когда [enabled], передаёт обновление владельцу.
     */
    override suspend fun invoke(previous: ViewState, current: ViewState, enabled: Boolean) {
        if (enabled) {
            owner.lifecycle.submit {
                RefreshCalendar()
            }
        }
    }
}
