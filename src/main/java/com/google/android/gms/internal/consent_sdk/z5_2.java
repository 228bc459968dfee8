/*
 * Helper whose role depends on r and on the object stored in s. It forwards errors to an
 * ErrorHandler, stores values in an AtomicReference, searches an array of two d6_2 factories,
 * writes length-prefixed messages to an l5_2, or supplies an object from zzb(). Each method casts
 * s to the type its role expects, so calling a method that does not match how the instance was
 * built fails with ClassCastException.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

import callbacks.FormCallback;
import callbacks.FormListener;

import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

import handlers.ErrorHandler;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicReference;

public final class z5_2 implements FormCallback, FormListener, d7_2, d6_2 {
    public static final n4_2 t = new n4_2(27);
    public final int r;
    public Object s;

    public z5_2(int i) {
        this.r = i;
        // With r == 7, s is left null. Any other r gets a two-element factory array of n4_2.M then
        // t, which zzb(Class) and zzc search in that order.
        switch (i) {
            case 7:
                return;
            default:
                // reads i5 so that it is initialized
                int ignored = i5.a;
                z5_2 factories = new z5_2(new d6_2[]{n4_2.M, t}, 6);
                Charset charset = v5_2.a;
                this.s = factories;
                return;
        }
    }

    public z5_2(Object obj, int i) {
        this.r = i;
        this.s = obj;
    }

    @Override
    public final k6_2 zzb(Class cls) {
        // Reads exactly the first two entries of s, and the first factory that accepts cls
        // supplies the result.
        for (int i = 0; i < 2; i++) {
            d6_2 factory = ((d6_2[]) this.s)[i];
            if (factory.zzc(cls)) {
                return factory.zzb(cls);
            }
        }
        Intrinsics.throwIllegalArgument("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public final void a(FormError error) {
        ((ErrorHandler) this.s).onError(error);
    }

    @Override
    public final void b(l_2 value) {
        ((AtomicReference) this.s).set(value);
    }

    @Override
    public final boolean zzc(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((d6_2[]) this.s)[i].zzc(cls)) {
                return true;
            }
        }
        return false;
    }

    public final void c(int i, Object obj, l6_2 schema) throws IOException {
        l5_2 output = (l5_2) this.s;
        g5_2 message = (g5_2) obj;
        // Writes a header for i and 2, then the size message.b(schema), then the message body
        // through schema.d with this object as the writer. The size therefore precedes the body.
        output.x(i, 2);
        output.z(message.b(schema));
        schema.d(message, this);
    }

    public z5_2(l5_2 output) {
        this.r = 5;
        Charset charset = v5_2.a;
        this.s = output;
        // The output keeps a back-reference to this wrapper in its b field.
        output.b = this;
    }

    @Override
    public final Object zzb() {
        // r chooses the result: 3 builds a p_2 over s with h0_2.b, 4 builds a u_2 from the
        // Application that the wrapped e7_2 supplies, and 7 delegates to a non-null c7_2. Any
        // other r returns s unchanged.
        switch (this.r) {
            case 3:
                g0_2 g0Value = h0_2.b;
                j0.c(g0Value);
                return new p_2((c_2) this.s, g0Value);
            case 4:
                return new u_2((Application) ((e7_2) this.s).zzb());
            case 7:
                c7_2 provider = (c7_2) this.s;
                if (provider != null) {
                    return provider.zzb();
                }
                Intrinsics.throwJavaNpe();
                return null;
            default:
                return this.s;
        }
    }
}
