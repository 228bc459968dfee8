/*
 * Finds the toolbar and the nav view by id under the root and casts the root itself to the drawer;
 * a layout lacking either id leaves that field null.
 */
package com.renlanex.android.wordcounter.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.renlanex.android.wordcounter.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(View root) {
        super(root, (DrawerLayout) root, (Toolbar) root.findViewById(R.id.toolbar),
                (NavigationView) root.findViewById(R.id.nav_view));
    }
}
