/*
 * Moves an animated elevation toward a target Dp. The animation spec comes either from the
 * interaction now starting or from the interaction that the current value reflects. It returns at
 * once when the value is already at the target, and it snaps when animation is off or no spec
 * matches.
 */
package unnamed

internal suspend fun Animatable<Dp, AnimationVector1D>.animateToTarget(
    targetValue: Dp,
    shouldAnimate: Boolean,
    elevation: ElevationValues,
    interaction: Interaction?,
) {
    val prevValue = value
    if (prevValue == targetValue) return
    if (!shouldAnimate) {
        snapTo(targetValue)
        return
    }
    // Interaction that the current value stands for
    val lastInteraction: Interaction? = when (prevValue) {
        0.dp -> PressInteraction.Press(Offset.Zero)
        elevation.hoveredElevation -> HoverInteraction.Enter()
        0.dp -> FocusInteraction.Focus()
        else -> null
    }
    // An incoming press, drag, hover or focus uses the incoming spec. An incoming interaction of
    // any other type snaps without consulting the previous value. With no incoming interaction, a
    // value at the hovered elevation uses the hovered outgoing spec.
    val animationSpec = when {
        interaction != null -> when (interaction) {
            is PressInteraction.Press,
            is DragInteraction.Start,
            is HoverInteraction.Enter,
            is FocusInteraction.Focus -> IncomingElevationSpec
            else -> null
        }
        lastInteraction != null -> when (lastInteraction) {
            is PressInteraction.Press, is DragInteraction.Start -> OutgoingElevationSpec
            is HoverInteraction.Enter -> HoveredOutgoingElevationSpec
            is FocusInteraction.Focus -> OutgoingElevationSpec
            else -> null
        }
        else -> null
    }
    if (animationSpec != null) animateTo(targetValue, animationSpec) else snapTo(targetValue)
}
