/*
 * Callback whose mode chooses between refreshing a node's indication from LocalIndication and
 * restarting the node's pointer input.
 */
package unnamed;

public final class IndicationAction implements ActionHandler {
    public final byte mode;
    public final Node2 node;

    public IndicationAction(Node2 node, byte mode) {
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Reads the indication currently provided at this node's position.
                Indication indication = (Indication) NodeUtils.readLocal(node, LocalIndication.current);
                if (indication == null) {
                    // A null lookup stops here through InlineChecks.fail with the message below.
                    InlineChecks.fail("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: ".concat(String.valueOf(indication)));
                }
                Indication indication2 = node.indication;
                // The new value is stored before the comparison, so the node holds it even when
                // nothing else changes.
                node.indication = indication;
                // With no previous indication, or the same one, no ripple work is done.
                if (indication2 == null || ComposeHelpersKt.equalsNullable(indication, indication2)) {
                    return Unit.INSTANCE;
                }
                Ripple ripple = node.ripple;
                // When the node is attached and has no ripple, nothing more happens; otherwise any
                // existing ripple is removed, the field is cleared and updateIndication runs.
                if (ripple != null || !node.attached) {
                    if (ripple != null) {
                        node.removeRipple(ripple);
                    }
                    node.ripple = null;
                    node.updateIndication();
                }
                return Unit.INSTANCE;
            default:
                // Modes other than 0 restart pointer input and return true instead of Unit.
                node.restartPointerInput();
                return true;
        }
    }
}
