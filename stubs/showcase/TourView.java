/*
 * Stand-in for ShowcaseView: a translucent overlay over the activity's content that eats touches,
 * cuts a circle out at its target, shows a title and a text near it, and has an end button at the
 * bottom right. It starts GONE; the caller fades it in.
 */
package showcase;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import targets.TargetTypes;

import tourstate.ShotTracker;

public class TourView extends RelativeLayout {
    public View endButton;
    public boolean clickListenerSet;
    public long fadeInMillis = 300;
    public ShotTracker shotState;

    private TargetTypes target = TargetTypes.NONE;
    private CharSequence contentTitle;
    private CharSequence contentText;
    private int style;
    private TourPainter painter;
    private Bitmap bitmap;
    private final TextPaint titlePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float density;

    public TourView(Activity activity) {
        super(activity);
        density = getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setVisibility(View.GONE);
        shotState = new ShotTracker();
        painter = new TourPainter(getResources());
        titlePaint.setColor(0xFFFFFFFF);
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));

        Button button = new Button(activity);
        button.setText(android.R.string.ok);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(ALIGN_PARENT_RIGHT);
        int margin = (int) (16 * density);
        params.setMargins(margin, margin, margin, margin);
        button.setLayoutParams(params);
        addView(button);
        endButton = button;
    }

    public static void setDrawer(TourView view, TourPainter painter) {
        view.painter = painter;
        view.invalidate();
    }

    /** Puts button in place of the end button, with the same layout params. */
    public static void setCustomButton(TourView view, Button button) {
        ViewGroup.LayoutParams params = view.endButton.getLayoutParams();
        view.removeView(view.endButton);
        button.setLayoutParams(params);
        view.addView(button);
        view.endButton = button;
    }

    public void setTarget(TargetTypes target) {
        this.target = target;
        invalidate();
    }

    public TargetTypes getTarget() {
        return target;
    }

    public void setContentTitle(CharSequence title) {
        contentTitle = title;
        invalidate();
    }

    public CharSequence getContentTitle() {
        return contentTitle;
    }

    public void setContentText(CharSequence text) {
        contentText = text;
        invalidate();
    }

    public void setStyle(int style) {
        // Only stored; ShowcaseView applies the style's colours and text appearances.
        this.style = style;
    }

    public void setButtonText(CharSequence text) {
        ((Button) endButton).setText(text);
    }

    /** Makes the overlay bitmap the measured size of the view. */
    public void updateBitmap() {
        bitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
    }

    /** Ends the tour: the overlay goes away and leaves its parent. */
    public void hide() {
        // Hides at once with no fade and tells no listener, unlike ShowcaseView, which fades out
        // and then reports the hide to its listener.
        setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /** The overlay eats every touch its button does not take. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Eats touches inside the circle too, where ShowcaseView lets a touch within the showcase
        // radius reach the view below.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            if (bitmap == null || bitmap.getWidth() != getMeasuredWidth() || bitmap.getHeight() != getMeasuredHeight()) {
                updateBitmap();
            }
            Point point = targetPoint();
            painter.drawOverlay(bitmap, point);
            painter.drawToCanvas(canvas, bitmap);
            drawTexts(canvas, point);
        }
        super.dispatchDraw(canvas);
    }

    /** The target's point in this view's coordinates, or null. */
    private Point targetPoint() {
        Point point = target.getPoint();
        if (point == null) {
            return null;
        }
        int[] location = new int[2];
        getLocationInWindow(location);
        return new Point(point.x - location[0], point.y - location[1]);
    }

    /** Title and text below the circle when it is in the upper half, otherwise above it. */
    private void drawTexts(Canvas canvas, Point point) {
        int margin = (int) (16 * density);
        int width = getWidth() - 2 * margin;
        if (width <= 0) {
            return;
        }
        StaticLayout title = makeLayout(contentTitle, titlePaint, width);
        StaticLayout text = makeLayout(contentText, textPaint, width);
        int height = title.getHeight() + margin / 2 + text.getHeight();
        float top;
        // Simpler than ShowcaseView, which places the text in the largest free area left, right,
        // above or below the showcase.
        if (point == null) {
            top = getHeight() / 3f;
        } else if (point.y < getHeight() / 2) {
            top = point.y + painter.radius + margin;
        } else {
            top = point.y - painter.radius - margin - height;
        }
        canvas.save();
        canvas.translate(margin, top);
        title.draw(canvas);
        canvas.translate(0, title.getHeight() + margin / 2);
        text.draw(canvas);
        canvas.restore();
    }

    private static StaticLayout makeLayout(CharSequence s, TextPaint paint, int width) {
        CharSequence value = s == null ? "" : s;
        return StaticLayout.Builder.obtain(value, 0, value.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build();
    }
}
