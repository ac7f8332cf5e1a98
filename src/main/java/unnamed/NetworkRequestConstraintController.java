/*
 * Decides whether a work spec carries a network constraint and builds a flow that tracks it; the
 * synchronous isCurrentlyConstrained check reports through CoroutineGuards.fail whenever a
 * constraint exists.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkRequestConstraintController implements ConstraintController {
    public final ConnectivityManager connectivityManager;

    public NetworkRequestConstraintController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        // getClass throws a NullPointerException on a null spec before any field is read.
        workSpec.getClass();
        Constraints constraints = workSpec.constraints;
        // Either a required NetworkRequest or any network type other than NOT_REQUIRED counts as a
        // constraint.
        return constraints.getRequiredNetworkRequest() != null || constraints.requiredNetworkType != NetworkType.NOT_REQUIRED;
    }

    @Override
    public final boolean isCurrentlyConstrained(WorkSpec workSpec) {
        if (!hasConstraint(workSpec)) {
            return false;
        }
        CoroutineGuards.fail("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
        return false;
    }

    @Override
    public final CallbackFlowBuilder track(Constraints constraints) {
        constraints.getClass();
        // The collector receives the constraints and this controller; the flow uses an empty
        // context, -2 as its capacity argument, and suspends senders when full.
        return new CallbackFlowBuilder(new TrackingCollector(constraints, this, null, (byte) 10), EmptyContext.INSTANCE, -2, OverflowPolicy.SUSPEND);
    }
}
