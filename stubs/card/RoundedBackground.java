/*
 * Stand-in for CardView's rounded-rectangle background drawable: a filled round rect with a
 * corner radius, a padding and the card's two padding settings.
 */
package card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundedBackground extends Drawable {
    public float padding;
    public float radius;
    public boolean compatPadding;
    public boolean preventOverlap;
    public final RectF boundsF = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedBackground(int color, float radius) {
        this.paint.setColor(color);
        this.radius = radius;
    }

    /** Takes the given bounds, or the drawable's own bounds when null, as the rect to draw. */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        // Padding, compatPadding and preventOverlap are ignored here, whereas CardView's drawable
        // shrinks these bounds by the shadow insets when it insets for padding.
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
