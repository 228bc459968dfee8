/* Stand-in for the UMP SDK's ConsentRequestParameters (default parameters). */
package l1;

public final class i_2 {
    public i_2() {
    }
}
