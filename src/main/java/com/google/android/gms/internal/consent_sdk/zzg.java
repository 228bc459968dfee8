/*
 * Checked exception carrying an int code r. a() logs the message under the "UserMessagingPlatform"
 * tag, adding the cause's stack trace when there is a cause, and converts the exception into a
 * FormError with the same code and message.
 */
package com.google.android.gms.internal.consent_sdk;

import android.util.Log;

import com.google.android.ump.FormError;

import java.io.IOException;

public final class zzg extends Exception {
    public final int r;

    public zzg(int i, String str) {
        super(str);
        this.r = i;
    }

    public final FormError a() {
        if (getCause() == null) {
            Log.w("UserMessagingPlatform", super.getMessage());
        } else {
            Log.w("UserMessagingPlatform", super.getMessage(), getCause());
        }
        return new FormError(this.r, super.getMessage());
    }

    public zzg(int i, String str, IOException iOException) {
        super(str, iOException);
        this.r = i;
    }
}
