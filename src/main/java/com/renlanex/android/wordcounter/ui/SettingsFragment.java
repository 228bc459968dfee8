/*
 * Builds the settings screen from a preferences XML resource and wires change and click listeners
 * onto its text-to-speech, advertising and dark theme entries. The constructor registers an
 * activity-result launcher before the fragment is created. onViewCreated uses that launcher to
 * start a text-to-speech data check when some activity can handle it; when none can, it tells the
 * user and collapses the locale list to one "None" entry. The advertising summary comes from an
 * integer in the default shared preferences, and the whole advertising section is hidden unless a
 * stored geography flag is true. onCreatePreferences inflates the hierarchy and installs it as the
 * manager's current screen.
 */
package com.renlanex.android.wordcounter.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;

import common.ActionListener;

import com.renlanex.android.wordcounter.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.MenuHandler;
import app.listeners.SettingsPreferenceHandler;
import app.util.AppHelpers;

import app.ads.AdvertisingStatus;

import contracts.ResultContract;

import com.google.android.material.snackbar.Snackbar;

import app.summary.ListSummaryProvider;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;

import registry.RegistryProvider;

import fragment.ActivityResultRegistrar;
import fragment.LauncherHolder;
import androidx.lifecycle.LifecycleOwner;

import app.privacy.ConsentChecks;

import errors.Errors;

import androidx.core.view.MenuHostHelper;

import menulifecycle.LifecycleContainer;
import menulifecycle.ProviderObserver;

public final class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {
    /**
     * Launched once from onViewCreated with the CHECK_TTS_DATA intent; the result is handled by
     * the SettingsPreferenceHandler passed at registration.
     */
    public final LauncherHolder ttsDataLauncher;
    public TextToSpeech ttsEngine;

    public SettingsFragment() {
        // Registers the launcher for the TTS data check
        ResultContract contract = new ResultContract(1);
        SettingsPreferenceHandler callback = new SettingsPreferenceHandler(this);
        RegistryProvider registryProvider = new RegistryProvider(this);
        // Registration is only allowed while state is at most 1. A later call reports the error
        // through Errors.failWith, and the constructor then throws instead of returning.
        if (this.state > 1) {
            Errors.failWith("Fragment ", this, " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
            throw null;
        } else {
            // The same empty reference goes to both the registrar and the LauncherHolder, so the
            // holder can be built before registration has run.
            AtomicReference key = new AtomicReference();
            ActivityResultRegistrar activityRegister = new ActivityResultRegistrar(this, registryProvider, key, contract, callback);
            // A fragment whose state is already non-negative registers at once; otherwise the
            // registrar waits in pendingRegistrations.
            if (this.state >= 0) {
                activityRegister.onPreAttached();
            } else {
                this.pendingRegistrations.add(activityRegister);
            }

            ttsDataLauncher = new LauncherHolder(key);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adds the menu provider, bound to the lifecycle of the fragment's view
        AppCompatActivity activity = requireActivity();
        MenuHandler menuProvider = new MenuHandler(this, 2);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        MenuHostHelper menuHostHelper = activity.menuHostHelper;
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // Any container already stored under this provider is removed and its observer detached
        // before the new one is put, so the map never keeps two observers for one provider key.
        HashMap containers = (HashMap) menuHostHelper.providerToLifecycleContainers;
        LifecycleContainer oldContainer = (LifecycleContainer) containers.remove(menuProvider);
        if (oldContainer != null) {
            oldContainer.lifecycle.removeObserver(oldContainer.observer);
            oldContainer.observer = null;
        }
        ProviderObserver observer = new ProviderObserver(menuHostHelper, menuProvider);
        // The container uses the view lifecycle, not the fragment's own, so the menu follows each
        // destroy and re-creation of the view.
        containers.put(menuProvider, new LifecycleContainer(lifecycle, observer));

        // Each lookup is null-checked because a key may be absent from the inflated hierarchy; a
        // missing entry just gets no listener.
        Preference tts = findPreference(getString(R.string.pref_text_to_speech_locale));
        if (tts != null) {
            tts.setOnPreferenceChangeListener(this);
        }
        Preference advStatus = findPreference(getString(R.string.pref_advertising_status));
        if (advStatus != null) {
            advStatus.setOnPreferenceChangeListener(this);
        }
        Preference darkTheme = findPreference(getString(R.string.pref_dark_theme));
        if (darkTheme != null) {
            darkTheme.setOnPreferenceChangeListener(this);
        }
        // Below Android 10 the dark theme entry keeps its listener but is hidden, so it cannot be
        // changed from this screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            darkTheme = findPreference(getString(R.string.pref_dark_theme));
            if (darkTheme != null) {
                darkTheme.setVisible(false);
            }
        }
        // Stays false when there is no context, when no activity resolves the intent, or when
        // anything in the try throws; every one of those cases takes the fallback at 156.
        boolean has_tts = false;
        try {
            Intent intent = new Intent();
            intent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
            if (getContext() != null) {
                Context context = requireContext();
                List<ResolveInfo> resolveList;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the ResolveInfoFlags overload is used; older releases take the
                    // int overload with the same flag value.
                    resolveList = context.getPackageManager().queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(65536));
                } else {
                    resolveList = context.getPackageManager().queryIntentActivities(intent, 65536);
                }
                has_tts = !resolveList.isEmpty();
            } else {
                has_tts = false;
            }

            // Launched only when at least one activity resolves the intent, so the launch cannot
            // target a missing handler.
            if (has_tts) {
                this.ttsDataLauncher.launch(intent);
            }
        } catch (Exception e) {
            // Ignored
        }
        if (!has_tts) {
            // The message needs the fragment's view; without one, only the locale list is reset.
            if (rootView != null) {
                View fragmentView = requireView();
                String message = getString(R.string.tts_not_supported);
                Context viewContext = fragmentView.getContext();
                // A Toast is used only when the stored IABTCF_gdprApplies is 1 and ConsentChecks
                // allows neither ads nor personalized ads. Every other case uses a Snackbar; for
                // example, gdprApplies 0 gives a Snackbar whatever the consent state.
                if (viewContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(viewContext), Context.MODE_PRIVATE)
                        .getInt("IABTCF_gdprApplies", 0) == 1
                        && !ConsentChecks.canShowAds(viewContext)
                        && !ConsentChecks.canShowPersonalizedAds(viewContext)) {
                    Toast.makeText(fragmentView.getContext(), message, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Snackbar.make(fragmentView, message, -1).show();
                }
            }
            disableTtsLocales();
        }

        Preference advertising = findPreference(getString(R.string.pref_advertising_status));
        Context context = getActivity();
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                String statusKey = applicationContext.getString(R.string.pref_advertising_status);
                // The stored integer maps 1 to PERSONALIZED, 2 to NON_PERSONALIZED and 3 to
                // DISABLED. Any other value, including the default 0 for a missing key, stays
                // UNDEFINED.
                int status = applicationContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(applicationContext), Context.MODE_PRIVATE).getInt(statusKey, 0);
                AdvertisingStatus adStatus = AdvertisingStatus.UNDEFINED;

                if (status == 1) {
                    adStatus = AdvertisingStatus.PERSONALIZED;
                } else {
                    if (status == 2) {
                        adStatus = AdvertisingStatus.NON_PERSONALIZED;
                    } else {
                        if (status == 3) {
                            adStatus = AdvertisingStatus.DISABLED;
                        }
                    }
                }
                if (advertising != null) {
                    String adText;
                    // The switch goes by position in AdvertisingStatus, so reordering that enum
                    // changes the text each status shows. Positions 0 and 3 share the disabled
                    // text, and a position past 3 throws NoWhenBranchMatchedException.
                    switch (adStatus.ordinal()) {
                        case 0:
                            adText = getString(R.string.advertising_disabled);
                            break;
                        case 1:
                            adText = getString(R.string.advertising_personalized);
                            break;
                        case 2:
                            adText = getString(R.string.advertising_non_personalized);
                            break;
                        case 3:
                            adText = getString(R.string.advertising_disabled);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    advertising.setSummary(adText);
                }
                if (advertising != null) {
                    advertising.setOnPreferenceClickListener(new SettingsPreferenceHandler(this));
                }

                String eeaKey = applicationContext.getString(R.string.pref_is_geography_eea);
                // The stored boolean becomes 1 or 0. A missing key reads as false, giving 0, which
                // hides both the entry and its category.
                int gdprGeography = applicationContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(applicationContext), Context.MODE_PRIVATE).getBoolean(eeaKey, false) ? 1 : 0;
                // Advertising settings are only shown inside the EEA
                if (gdprGeography == 0) {
                    if (advertising != null) {
                        advertising.setVisible(false);
                    }
                    PreferenceCategory advCategory = (PreferenceCategory) findPreference(getString(R.string.pref_advertising_category));
                    if (advCategory != null) {
                        advCategory.setVisible(false);
                    }
                }
            }
        }
        Preference ttsSettings = findPreference(getString(R.string.pref_text_to_speech_settings));
        if (ttsSettings != null) {
            // Clicks on the TTS settings entry go to an ActionListener built from the fragment's
            // root view.
            ttsSettings.setOnPreferenceClickListener(new ActionListener(view, 7));
        }
    }

    /**
     * Applies a dark theme choice with MainActivity's mapping (first value or an unknown one -1,
     * second 1, third 2), or a text to speech locale to MainActivity's engine. Every change is
     * accepted.
     */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        String key = preference.getKey();
        if (getString(R.string.pref_dark_theme).equals(key)) {
            // A null newValue fails both equals checks and yields -1. The array needs at least
            // three entries, and index 1 is read on every theme change.
            String[] themeValues = requireContext().getResources().getStringArray(R.array.pref_list_dark_theme_values);
            int nightMode = -1;
            if (themeValues[1].equals(newValue)) {
                nightMode = 1;
            } else if (themeValues[2].equals(newValue)) {
                nightMode = 2;
            }
            AppCompatDelegate.setDefaultNightMode(nightMode);
        } else if (getString(R.string.pref_text_to_speech_locale).equals(key) && getActivity() instanceof MainActivity) {
            AppHelpers.setTtsLanguage(((MainActivity) getActivity()).textToSpeech, TextToSpeech.SUCCESS,
                    AppHelpers.parseLocale((String) newValue));
        }
        return true;
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        // The manager is set up by super.onCreate; if it is null the call came too early and ends
        // in throwIllegalState at 309.
        PreferenceManager preferenceManager = this.preferenceManager;
        if (preferenceManager != null) {
            Context context = requireContext();
            // While noCommit is set, edits made during inflation collect in the manager's editor.
            // That editor is applied once before the flag is cleared.
            preferenceManager.noCommit = true;
            PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
            XmlResourceParser parser = context.getResources().getXml(R.xml.preferences);
            PreferenceGroup rootPref;
            try {
                // The finally block closes the parser even when inflation throws.
                rootPref = inflater.inflate(parser);
            } finally {
                parser.close();
            }
            // The cast assumes the root element of the preferences XML is a PreferenceScreen.
            PreferenceScreen root = (PreferenceScreen) rootPref;
            Preference screen = root;
            screen.onAttachedToHierarchy(preferenceManager);
            SharedPreferences.Editor editor = preferenceManager.editor;
            if (editor != null) {
                editor.apply();
            }
            preferenceManager.noCommit = false;
            // A non-null rootKey selects a nested screen; a key that names anything other than a
            // PreferenceScreen ends in throwIllegalArgument.
            if (rootKey != null) {
                screen = root.findPreference(rootKey);
                if (!(screen instanceof PreferenceScreen)) {
                    Intrinsics.throwIllegalArgument("Preference object with key " + rootKey + " is not a PreferenceScreen");
                    return;
                }
            }
            PreferenceScreen newScreen = (PreferenceScreen) screen;
            preferenceManager = this.preferenceManager;
            PreferenceGroup prefScreen = preferenceManager.preferenceScreen;
            // The screen is swapped only when it differs from the current one, and the old screen
            // is detached first. When started, one message 1 is posted, and the hasMessages check
            // keeps repeated swaps from queueing duplicates.
            if (newScreen != prefScreen) {
                if (prefScreen != null) {
                    prefScreen.onDetached();
                }
                preferenceManager.preferenceScreen = newScreen;
                this.needsUpdate = true;
                if (this.isStarted) {
                    Handler localHandler = this.handler;
                    if (!localHandler.hasMessages(1)) {
                        localHandler.obtainMessage(1).sendToTarget();
                    }
                }
            }
            return;
        }
        Intrinsics.throwIllegalState("This should be called after super.onCreate.");
    }

    /**
     * Replaces the locale list's entries and values with the single "None" and attaches the shared
     * summary provider; it does nothing when the fragment is detached or its activity is
     * finishing.
     */
    public final void disableTtsLocales() {
        Context context = getContext();

        if (context != null && isAdded()) {
            // The cast assumes the fragment's context is an Activity.
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                // activity is valid, do UI work without accidentally crashing
                String localeValue = "None";
                ListPreference languageLocale = (ListPreference)
                        findPreference(getString(R.string.pref_text_to_speech_locale));
                if (languageLocale != null) {
                    languageLocale.setEntries(new String[]{localeValue});
                }
                if (languageLocale != null) {
                    languageLocale.setEntryValues(new String[]{localeValue});
                }
                if (languageLocale != null) {
                    // The provider is created lazily once and then reused by every later call
                    // through the static field.
                    if (ListSummaryProvider.instance == null) {
                        ListSummaryProvider.instance = new ListSummaryProvider(4);
                    }
                    languageLocale.setSummaryProvider(ListSummaryProvider.instance);
                }
            }
        }
    }
}
