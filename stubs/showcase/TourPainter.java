/*
 * Stand-in for ShowcaseView's showcase drawer: a dark translucent overlay with a clear circle of
 * about 94dp at the target.
 */
package showcase;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class TourPainter {
    public final int overlayColor = 0xCC000000;
    public final float radius;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TourPainter(Resources resources) {
        radius = 94 * resources.getDisplayMetrics().density;
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** Fills the bitmap with the overlay and erases the circle at point (none if point is null). */
    public void drawOverlay(Bitmap bitmap, Point point) {
        bitmap.eraseColor(overlayColor);
        if (point != null) {
            // Draws only the cleared circle; ShowcaseView's drawer also draws its ring image
            // around it.
            new Canvas(bitmap).drawCircle(point.x, point.y, radius, clearPaint);
        }
    }

    public void drawToCanvas(Canvas canvas, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }
}
