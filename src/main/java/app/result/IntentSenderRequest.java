/*
 * Bundles an IntentSender, an optional fill-in Intent and two flag integers, and writes them to a
 * Parcel in that fixed order. Code that reads it back must read the sender, the Intent, flagValues
 * and then flagMask.
 */
package app.result;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {

    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new RequestCreator(0);
    public final IntentSender sender;
    public final Intent intent;
    public final int flagValues;
    public final int flagMask;

    public IntentSenderRequest(IntentSender intentSender, Intent intent, int flagValues, int flagMask) {
        this.sender = intentSender;
        this.intent = intent;
        this.flagValues = flagValues;
        this.flagMask = flagMask;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Calling getClass on a null parcel throws NullPointerException before anything is
        // written.
        parcel.getClass();
        parcel.writeParcelable(this.sender, flags);
        parcel.writeParcelable(this.intent, flags);
        parcel.writeInt(this.flagValues);
        parcel.writeInt(this.flagMask);
    }
}
