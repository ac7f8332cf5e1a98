/*
 * Emits the interaction on the start source if isStart is true, and on the end source otherwise.
 */
package unnamed

internal suspend fun InteractionSources.toggleAnimation(isStart: Boolean, interaction: Interaction) {
    (if (isStart) startInteractionSource else endInteractionSource).emit(interaction)
}
