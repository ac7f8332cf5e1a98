package unnamed

import java.util.concurrent.atomic.AtomicInteger

internal suspend inline fun <T, R> CoroutineScope.combineFlows(
    flows: Array<out Flow<T>>,
    arrayFactory: () -> Array<T?>,
    transform: suspend FlowCollector<R>.(Array<T>) -> Unit,
    collector: FlowCollector<R>,
) {
    val size = flows.size
    if (size == 0) {
        return
    }
    val latestValues = arrayOfNulls<Any?>(size)
    // UNINITIALIZED marks slots with no value yet, so a null emitted by a flow still counts as
    // received.
    latestValues.fill(UNINITIALIZED, 0, size)
    val resultChannel = Channel<IndexedValue<Any?>>(size)
    val nonClosed = AtomicInteger(size)
    var remainingAbsentValues = size
    for (i in 0 until size) {
        launch {
            try {
                flows[i].collect { value -> resultChannel.send(IndexedValue(i, value)) }
            } finally {
                // The last collector to finish closes the channel, which ends the receive loop
                // below.
                if (nonClosed.decrementAndGet() == 0) resultChannel.close()
            }
        }
    }
    // Phaser state mask to avoid duplicated notifications. See comment below for details.
    var currentEpoch: Byte = 0
    val lastReceivedEpoch = ByteArray(size)
    while (true) {
        ++currentEpoch
        // Receive notification
        var element = resultChannel.receiveCatching().getOrNull() ?: break
        // Drain notification queue to avoid unnecessary intermediate computations
        while (true) {
            // A second value for the same index within one round overwrites the first and ends the
            // drain, so the first value never reaches transform.
            val index = element.index
            val old = latestValues[index]
            latestValues[index] = element.value
            // Count number of non-initialized flows
            if (old === UNINITIALIZED) --remainingAbsentValues
            // Update phasing state -- each element has its own latest notification "epoch"
            // and we consider current element's update to be "latest" only if its index was not updated within current "epoch"
            if (lastReceivedEpoch[index] == currentEpoch) break
            lastReceivedEpoch[index] = currentEpoch
            // tryReceive takes only what is already queued, so draining never suspends, and an
            // empty queue ends the drain.
            element = resultChannel.tryReceive().getOrNull() ?: break
        }

        // Compute values if all flows are initialized.
        if (remainingAbsentValues == 0) {
            // Transform gets its own copy, so later writes to latestValues don't change it.
            val results = arrayFactory()
            (latestValues as Array<T?>).copyInto(results)
            transform(collector, results as Array<T>)
        }
    }
}
