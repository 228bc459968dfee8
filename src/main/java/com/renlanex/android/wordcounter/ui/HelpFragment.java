/*
 * Help screen with two tappable headers. onCreateView inflates fragment_help, makes this fragment
 * the click listener of both headers, sizes three description texts from the saved font-size
 * preference, and logs a Help page view. onClick either opens the system text-to-speech settings
 * or navigates to the count screen with demo_mode set to true, and logs a select_content event in
 * each case. onViewCreated registers a MenuHandler with the activity's menu host for the view's
 * lifecycle.
 */
package com.renlanex.android.wordcounter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.wordcounter.R;

import com.renlanex.android.wordcounter.databinding.FragmentHelpBinding;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import app.listeners.MenuHandler;
import androidx.navigation.Navigation;

import androidx.core.view.MenuHostHelper;

import androidx.navigation.NavController;

import menulifecycle.LifecycleContainer;
import menulifecycle.ProviderObserver;

import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppHelpers;

public final class HelpFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView. onClick calls throwUninitializedPropertyAccessException if a header is
     * tapped while it is still null.
     */
    public FirebaseAnalytics analytics;

    /**
     * Registers a MenuHandler built with 1 for this view's lifecycle. It first detaches the
     * observer of any container already stored under the same key in the host's map, so recreating
     * the view keeps one observer.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppCompatActivity activity = requireActivity();
        MenuHandler observer = new MenuHandler(this, 1);
        LifecycleOwner owner = getViewLifecycleOwner();
        MenuHostHelper registry = activity.menuHostHelper;
        Lifecycle lifecycle = owner.getLifecycle();
        HashMap hashMap = (HashMap) registry.providerToLifecycleContainers;
        LifecycleContainer previous = (LifecycleContainer) hashMap.remove(observer);
        if (previous != null) {
            previous.lifecycle.removeObserver(previous.observer);
            previous.observer = null;
        }
        ProviderObserver menuObserver = new ProviderObserver(registry, observer);
        hashMap.put(observer, new LifecycleContainer(lifecycle, menuObserver));
    }

    @Override
    public final void onClick(View v) {
        // Only the two headers wired in onCreateView have cases here, and any other ID is ignored.
        switch (v.getId()) {
            case R.id.header_tts:
                Context context = getContext();
                if (context != null) {
                    // Uses the system text-to-speech settings action. 268435456 is
                    // Intent.FLAG_ACTIVITY_NEW_TASK.
                    Intent intent = new Intent();
                    intent.setAction("com.android.settings.TTS_SETTINGS");
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                    FirebaseAnalytics firebaseAnalytics = this.analytics;
                    if (firebaseAnalytics != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", "View TTS Engine Settings");
                        bundle.putString("item_name", "View TTS Engine Settings");
                        bundle.putString("content_type", "Context Help");
                        firebaseAnalytics.a.e(bundle, null, "select_content", false);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // Without a context, the tap neither opens settings nor logs an event.
                return;
            case R.id.header_word_count:
                // Navigates to the count screen with demo_mode true. An IllegalArgumentException,
                // which NavController throws when the action is not valid from the current
                // destination, is caught and dropped.
                NavController navigationController = Navigation.findController(this);
                try {
                    Bundle extras = new Bundle();
                    extras.putBoolean("demo_mode", true);
                    navigationController.navigate(R.id.action_help_fragment_to_count_fragment, extras, null);
                } catch (IllegalArgumentException unused) {
                    // a failed navigation is ignored
                }
                // The event is logged whether or not the navigation succeeded.
                FirebaseAnalytics analytics = this.analytics;
                if (analytics != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", "Contextual help");
                    bundle.putString("item_name", "Context Help");
                    bundle.putString("content_type", "Context Help");
                    analytics.a.e(bundle, null, "select_content", false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        int version = FragmentHelpBinding.bindingVersion;
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        ViewDataBinding binding = (FragmentHelpBinding) ViewDataBinding.inflate(R.layout.fragment_help, inflater, container);
        View root = binding.root;
        Context context = getContext();
        if (context == null) {
            return root;
        }
        View findViewById = root.findViewById(R.id.header_word_count);
        ((LinearLayout) findViewById).setOnClickListener(this);
        View findViewById2 = root.findViewById(R.id.header_tts);
        ((LinearLayout) findViewById2).setOnClickListener(this);
        // The font size is an int preference under the key from pref_font_size, defaulting to 17.
        // It is applied to the three description texts in sp (unit 2 is
        // TypedValue.COMPLEX_UNIT_SP).
        String key = context.getString(R.string.pref_font_size);
        // Opening the default preferences file by name with MODE_PRIVATE reads the same store that
        // PreferenceManager.getDefaultSharedPreferences returns.
        float font = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).getInt(key, 17);
        View findViewById3 = root.findViewById(R.id.description_word_counter);
        ((TextView) findViewById3).setTextSize(2, font);
        View findViewById4 = root.findViewById(R.id.description_tts);
        ((TextView) findViewById4).setTextSize(2, font);
        View findViewById5 = root.findViewById(R.id.description_tts_link);
        ((TextView) findViewById5).setTextSize(2, font);
        FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(context);
        this.analytics = firebaseAnalyticsInstance;
        // Each view creation with a context logs one page view, with item id and name "Help" and
        // type "page".
        AppHelpers.logSelectContent(firebaseAnalyticsInstance, "Help", "Help", "page");
        return root;
    }
}
