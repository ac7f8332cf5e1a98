/*
 * Marker interface that adds no members of its own to no0.
 */
package unnamed;

public interface ChannelEndpoint extends no0 {}
