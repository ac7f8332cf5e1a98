package unnamed;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logger.tagFor("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(Tracker tracker) {
        super(tracker);
    }

    @Override
    public final int getPriority() {
        return 7;
    }

    @Override
    public final boolean isConstrained(ConstraintTarget target) {
        target.getClass();
        // Applies only to targets that require a not-roaming network.
        return target.network.type == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isValidState(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        networkState.getClass();
        // Requires a connected network and fails when it is known to be roaming; not roaming or
        // unknown pass.
        return networkState.connected && (!networkState.roaming || networkState.unknown);
    }
}
