/*
 * Runs every queued RelocationObserverNode in list order through TaskExecutor, each with its own
 * TaskContext on the same rectangle.
 */
package app.tasks3

import app.geometry.Rect2
import app.list.ItemList
import app.ui2.TaskExecutor

class TaskRunner {
    val tasks = ItemList(arrayOfNulls<RelocationObserverNode>(16))

    suspend fun runTasks(rect: Rect2) {
        val items = tasks.items
        // Size is read once, so nodes appended during the run are not visited in this pass.
        val size = tasks.size
        for (i in 0 until size) {
            val task = items[i] as RelocationObserverNode
            val ctx = TaskContext(0, rect)
            TaskExecutor.execute(task, ctx)
        }
    }
}
