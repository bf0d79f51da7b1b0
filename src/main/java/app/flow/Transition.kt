/*
 * Describes one navigation move between two optional nodes and derives its enter and exit
 * animation specs from them.
 */
package app.flow

import app.animation.TransitionSpec
import app.animation.TransitionTarget
import app.animation.defaultEnter
import app.animation.defaultExit
import app.animation.enter
import app.animation.exit
import app.interop.Utils

data class Transition(
    val from: FlowNode?,
    val to: FlowNode?,
    val direction: Direction
) {
    /**
     * With no source node the default enter applies; otherwise a missing target gives None, else a
     * directional enter chained to the default.
     */
    val enterAnimation: TransitionSpec = if(from != null) {
        val target = if (to != null) NodeTarget else null
        val isBackward = direction == Direction.Backward
        if (Utils.isNotNull(target)) {
            enter { backward = isBackward }.then(defaultEnter())
        } else {
            TransitionSpec.None
        }
    } else {
        defaultEnter()
    }

    /**
     * toPageOnTop sets detailIsOnTop; without a target node no exit animation is produced.
     */
    fun createExitSpec(toPageOnTop: Boolean): TransitionTarget {
        val target = if (to != null) NodeTarget else null
        if (Utils.isNotNull(target)) {
            return exit { detailIsOnTop = toPageOnTop }.then(defaultExit())
        } else {
            return TransitionTarget.None
        }
    }
}
