/*
 * Stand-in for androidx.navigation.fragment.NavHostFragment's container: reads app:navGraph and
 * builds the graph and the NavController that shows its fragments in this view.
 */
package app.navigation;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

/**
 * This is a FrameLayout, whereas the real NavHostFragment is a Fragment hosting the destination
 * fragments.
 */
public final class NavHostView extends FrameLayout {
    public final NavController router;

    public NavHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int graphRes = 0;
        for (int index = 0; index < attrs.getAttributeCount(); index++) {
            if ("navGraph".equals(attrs.getAttributeName(index))) {
                graphRes = attrs.getAttributeResourceValue(index, 0);
            }
        }
        Context base = context;
        while (!(base instanceof AppCompatActivity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        router = new NavController((AppCompatActivity) base, this, NavGraph.inflate(context, graphRes));
    }
}
