/*
 * Stand-in for CardView's shadow-inset constants: the share of the corner radius that stays
 * inside the card, and the inset mode.
 */
package card;

public class CardInsets {
    /** cos(45 degrees): 1 - cornerRatio of the radius is added as padding when corners must not overlap. */
    public static final double cornerRatio = Math.cos(Math.toRadians(45));
    public static int mode;
}
