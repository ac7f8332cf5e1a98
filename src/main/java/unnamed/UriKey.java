/*
 * Pairs a Uri with a compression flag, with equality and hashing over both fields, so two keys for
 * the same Uri differ when only the flag differs.
 */
package unnamed;

import android.net.Uri;

public final class UriKey {
    public final Uri uri;
    public final boolean isCompressed;

    /**
     * The parameter order is flag then uri, the reverse of the field order.
     */
    public UriKey(boolean isCompressed, Uri uri) {
        this.uri = uri;
        this.isCompressed = isCompressed;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            return true;
        }
        // The exact-class test turns away null and every other type before the cast.
        if ((obj != null ? obj.getClass() : null) == UriKey.class) {
            obj.getClass();
            UriKey other = (UriKey) obj;
            if (this.uri.equals(other.uri) && this.isCompressed == other.isCompressed) {
                result = true;
            }
            return result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a uri hash of 2 with the flag true gives 62 + 1231 = 1293, since
        // Boolean.hashCode(true) is 1231.
        return Boolean.hashCode(this.isCompressed) + (this.uri.hashCode() * 31);
    }
}
