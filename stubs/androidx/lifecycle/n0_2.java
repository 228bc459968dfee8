/*
 * Stand-in for a small androidx holder class (kept under its obfuscated name): holds one object
 * and a kind number. The sequences use it for a generator's seed and for an array to iterate.
 */
package androidx.lifecycle;

public class n0_2 {
    public final Object s;
    public final int kind;

    public n0_2(Object s, int kind) {
        this.s = s;
        this.kind = kind;
    }
}
