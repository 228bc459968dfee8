/*
 * Stand-in for CardView's delegate: holds the card view and its background and applies the
 * shadow padding to the view.
 */
package cards;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class CardHolder {
    public Drawable background;
    public View view;
    public final Rect shadowPadding = new Rect();

    public CardHolder(View view, Drawable background) {
        this.view = view;
        this.background = background;
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
        // Content padding is not added, whereas CardView pads by the shadow padding plus its
        // content padding.
        view.setPadding(left, top, right, bottom);
    }
}
