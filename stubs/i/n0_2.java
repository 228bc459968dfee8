/*
 * Stand-in for AppCompat's window-decor action bar (obfuscated name kept).
 */
package i;

public final class n0_2 extends o7.a_2 {
}
