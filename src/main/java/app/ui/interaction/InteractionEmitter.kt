package app.ui.interaction

import androidx.compose.foundation.interaction.Interaction

object InteractionEmitter {

    suspend fun emitInteraction(sources: InteractionSourcePair, primary: Boolean, interaction: Interaction) {
        val source = if (primary) sources.primary else sources.secondary
        source.emit(interaction)
    }
}
