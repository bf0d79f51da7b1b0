/*
 * Cancels a task by removing it from its owner, closing it if it is the owner's current task,
 * detaching this handle and running its cancel callback.
 */
package network

class CancelHandle(
    val owner: AnimatedValueNode,
    val task: CountryCodeFormatter,
) : BarCompanion {
    override fun cancel() {
        owner.set.remove(task)
        if (owner.current == task) {
            task.close()
            owner.current = null
        }
        task.handles.remove(this)
        task.onCancel?.invoke()
        // Clearing the callback means a second cancel call cannot invoke it again.
        task.onCancel = null
    }
}
