/*
 * Holds the log tag that LogTags.tag builds for the storage-not-low tracker.
 */
package unnamed;

public abstract class StorageConstants {
    public static final String TAG;

    static {
        TAG = LogTags.tag("StorageNotLowTracker");
    }
}
