package com.garmetor.uikit.touch

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode

/** No ripple: draws only the content. */
internal object NoIndication : IndicationNodeFactory {
    /**
     * Each use gets a new node, since a node can be attached to only one layout node at a time.
     */
    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return NoIndicationInstance()
    }

    override fun hashCode(): Int {
        return NoIndicationInstance::class.hashCode()
    }

    /**
     * Identity equality lets Compose treat repeated uses as the same indication and keep the
     * existing node.
     */
    override fun equals(other: Any?): Boolean {
        return other === NoIndication
    }

    class NoIndicationInstance : Modifier.Node(), DrawModifierNode {

        override fun ContentDrawScope.draw() {
            drawContent()
        }
    }
}
