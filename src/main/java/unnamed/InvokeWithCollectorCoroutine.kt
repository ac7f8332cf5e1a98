/*
 * For each upstream value, cancels and awaits the previous value's transform job before starting a
 * new one, so a new value cuts short any transform still running.
 */
package unnamed

internal suspend fun <T, R> ChannelFlowTransformLatest<T, R>.transformValue(collector: FlowCollector<R>, value: T) {
    transform(collector, value)
}

internal suspend fun <T, R> ChannelFlowTransformLatest<T, R>.collectLatestValues(scope: CoroutineScope, collector: FlowCollector<R>) {
    var previousFlow: Job? = null
    flow.collect { value ->
        // Only the transformation of the latest value keeps running
        previousFlow?.apply {
            cancel()
            join()
        }
        previousFlow = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            transformValue(collector, value)
        }
    }
}
