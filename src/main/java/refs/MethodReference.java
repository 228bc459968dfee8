/*
 * Holds a bound receiver and a description of one method (arity, owner class, name, signature and
 * two int flag values), all set once by the constructor and never changed afterwards.
 */
package refs;

/**
 * Base of the app's method references: a bound receiver plus the description of the referenced
 * method (owner class, name, JVM signature, arity).
 */
public abstract class MethodReference {
    /**
     * Protected, unlike the description fields, so subclasses can reach the bound receiver
     * directly.
     */
    protected final Object receiver;
    private final int arity;
    private final Class owner;
    private final String name;
    private final String signature;
    private final int flags1;
    private final int flags2;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags1, int flags2) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }
}
