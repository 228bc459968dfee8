/*
 * Stand-in for Material's NavigationView: the drawer's list, one row per item of the menu named
 * by app:menu; the checked item's row is highlighted.
 */
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        for (int index = 0; index < attrs.getAttributeCount(); index++) {
            if ("menu".equals(attrs.getAttributeName(index))) {
                new android.view.MenuInflater(context).inflate(attrs.getAttributeResourceValue(index, 0), menu);
            }
        }
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            TextView row = new TextView(context);
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setPadding(padding, padding, padding, padding);
            row.setClickable(true);
            row.setOnClickListener(view -> {
                if (listener != null) {
                    // The listener's return value is ignored and the row is not checked, whereas
                    // Material's view checks a checkable item when the listener returns true.
                    listener.onNavigationItemSelected(item);
                }
            });
            addView(row);
        }
    }

    /**
     * Items added to this menu later get no row, whereas Material's view rebuilds its list when
     * the menu changes.
     */
    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Checks the item with this id (its single-choice group unchecks the others) and highlights its row. */
    public void setCheckedItem(int id) {
        MenuItem checked = menu.findItem(id);
        if (checked != null) {
            checked.setChecked(true);
        }
        for (int index = 0; index < menu.size(); index++) {
            ((TextView) getChildAt(index)).setBackgroundColor(menu.getItem(index).isChecked() ? Color.rgb(0xC5, 0xCA, 0xE9) : Color.TRANSPARENT);
        }
    }
}
