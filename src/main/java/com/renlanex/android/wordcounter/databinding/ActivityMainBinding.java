/*
 * Typed access to the main layout's three views: a subclass finds them and passes them up, and
 * they are kept in final fields.
 */
package com.renlanex.android.wordcounter.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * Binding of layout/activity_main: the drawer (the root), the toolbar and the drawer's menu view.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    public final NavigationView navView;

    /**
     * Protected, so only a concrete binding can supply the found views.
     */
    protected ActivityMainBinding(View root, DrawerLayout drawerLayout, Toolbar toolbar, NavigationView navView) {
        super(root);
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.navView = navView;
    }
}
