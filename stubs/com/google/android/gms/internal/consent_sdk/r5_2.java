/*
 * Stand-in for the UMP SDK's (protobuf) generated-message base: f(int) answers the message's
 * operations (1 initialized flag, 3 message info, 4 new instance, 5 builder, 6 default instance);
 * l registers a class's default instance.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class r5_2 extends g5_2 {
    private static final Map<Class<?>, r5_2> defaults = new ConcurrentHashMap<>();

    protected r5_2() {
    }

    public abstract Object f(int operation);

    /** Registers the default instance of a message class. */
    static void l(Class cls, r5_2 defaultInstance) {
        defaults.put(cls, defaultInstance);
    }

    /** The registered default instance of cls (initializing the class first), or null. */
    static r5_2 defaultFor(Class cls) {
        try {
            Class.forName(cls.getName(), true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return defaults.get(cls);
    }
}
