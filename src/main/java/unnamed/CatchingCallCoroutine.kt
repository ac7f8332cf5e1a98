/*
 * Reads the data, wrapping any thrown failure in a ReadException with the coordinator's version,
 * and pairs the result with true.
 */
package unnamed

internal suspend fun <T> DataStoreImpl<T>.catchingCall(): Pair<State<T>, Boolean> {
    val state: State<T> = try {
        readDataOrHandleCorruption(true)
    } catch (e: Throwable) {
        ReadException(e, coordinator.getVersion())
    }
    return Pair(state, true)
}
