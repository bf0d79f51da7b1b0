/*
 * Emits true on the owner's events when kind is 0, and false otherwise.
 */
package app.pinreset

private class FlagEmitter(
    private val owner: PinResetViewModel,
    private val kind: Int,
) {
    suspend fun emit() {
        owner.events.emit(kind == 0)
    }
}
