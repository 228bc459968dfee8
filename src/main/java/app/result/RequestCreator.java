/*
 * Rebuilds the two result types from a Parcel; the reads must follow the order the object was
 * written in: sender, intent, then two ints.
 */
package app.result;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator picked by kind: 0 reads an IntentSenderRequest, 29 an ActivityResult.
 */
public final class RequestCreator implements Parcelable.Creator {
    public final int kind;

    public RequestCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 0) {
            IntentSender sender = parcel.readParcelable(IntentSender.class.getClassLoader());
            Intent intent = parcel.readParcelable(Intent.class.getClassLoader());
            // The two readInt calls run left to right, so the first int read becomes the third
            // constructor argument.
            return new IntentSenderRequest(sender, intent, parcel.readInt(), parcel.readInt());
        }
        // Every kind other than 0 reads an ActivityResult.
        return new ActivityResult(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 0 ? new IntentSenderRequest[size] : new ActivityResult[size];
    }
}
