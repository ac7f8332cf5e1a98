/*
 * Holds the result code and optional Intent returned by an activity, and writes both into a Parcel
 * so the pair can cross component boundaries. CREATOR is the Parcelable factory used to rebuild
 * instances.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ActivityResultCreator((byte) 0);
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        String result;
        // -1 and 0 are the values of Activity.RESULT_OK and RESULT_CANCELED, so those two print by
        // name. Any other code, e.g. 5, prints as the number.
        if (this.resultCode != -1) {
            if (resultCode != 0) {
                result = String.valueOf(resultCode);
            } else {
                result = "RESULT_CANCELED";
            }
        } else {
            result = "RESULT_OK";
        }
        sb.append(result);
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resultCode);
        Intent data = this.data;
        // A 0/1 presence flag comes before the Intent so a reader can tell null data from written
        // data. The Intent body follows only when the flag is 1.
        parcel.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(parcel, i);
        }
    }
}
