/*
 * Runs a block that receives a list to fill with suspend tasks, then runs each collected task, and
 * reads a mode flag.
 */
package app.util3

import app.config4.KeyResolver

suspend fun runAllSuspending(
    runner: List<*>,
    block: z5.r_2,
) {
    val cleanUps = ArrayList<suspend () -> Unit>()

    block.a(c2.t1_2(runner, cleanUps, null, 14))

    // Every collected task runs; later failures are attached to the first one as suppressed.
    var failure: Throwable? = null
    for (fn in cleanUps) {
        try {
            fn()
        } catch (e: Throwable) {
            if (failure == null) {
                failure = e
            } else {
                failure.addSuppressed(e)
            }
        }
    }
    if (failure != null) {
        throw failure
    }
}

fun isModeEnabled(keyResolver: KeyResolver): Boolean {
    val value = keyResolver.resolve("mode")
    val intVal = value?.toIntOrNull()
    // "1" gives true and any other integer false; non-numeric text falls back to toBoolean, and
    // null gives false.
    return intVal?.let { it == 1 } ?: value.toBoolean()
}
