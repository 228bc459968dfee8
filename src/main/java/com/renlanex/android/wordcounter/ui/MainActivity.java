/*
 * Builds the app's main screen and runs its ads, consent and speech setup. onCreate applies the
 * saved dark theme choice, binds the layout and links the toolbar and drawer to the NavController.
 * It also records first runs, creates the text-to-speech engine and support snackbar, and asks
 * UmpManager for consent. Banner flow: initializeMobileAds runs past its guard once per activity
 * and either queues or invokes processLoadAdBanner. That method waits for the ad container's
 * layout, and updateBannerAdSize then picks an adaptive size and loads the ad. applyConsentStatus
 * shows or hides the banner through setAdBannerVisible and stores the resulting status, while the
 * lifecycle callbacks forward pause, resume and destroy to the AdView and the engine.
 */
package com.renlanex.android.wordcounter.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Insets;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.ui.AppBarConfiguration;

import app.listeners.LayoutReadyListener;
import app.privacy.ConsentChecks;

import app.privacy.ConsentFormCallback;

import com.renlanex.android.wordcounter.databinding.ActivityMainBinding;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.zzbgv;
import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzbjc;
import com.google.android.gms.internal.ads.zzbtp;
import com.google.android.gms.internal.consent_sdk.a3_2;
import com.google.android.gms.internal.consent_sdk.c7_2;
import com.google.android.gms.internal.consent_sdk.d2_2;
import com.google.android.gms.internal.consent_sdk.f7_2;
import com.google.android.gms.internal.consent_sdk.n_2;
import com.google.android.material.datepicker.m_2;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.wordcounter.R;

import app.listeners.FunctionRef;

import app.listeners.ConsentStatusListener;
import app.listeners.SequenceFn;
import app.listeners.TtsInitListener;

import app.sequence.MappingSequence;
import app.sequence.Sequence;
import app.sequence.SequenceUtils;
import app.sequence.SourceSequence;

import app.ads.AdvertisingStatus;
import app.ads.AnalyticsAdListener;
import app.ads.LoadBannerTask;
import app.privacy.UmpManager;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import s4.m1_2;
import s4.s2_2;
import s4.t2_2;
import s4.t_2;
import s4.u2_2;
import s4.v2_2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import errors.Errors;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.preference.PreferenceManager;

/**
 * Main activity.
 */
public final class MainActivity extends AppCompatActivity {

    /**
     * Default flag.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Manages the consent request and its response.
     */
    public UmpManager consentManager;

    /**
     * Banner ads.
     */
    public AdView adView;

    /**
     * Container for the banner ad.
     */
    public FrameLayout adContainer;

    /**
     * Text to speech engine.
     */
    public TextToSpeech textToSpeech;

    /**
     * If the app is run for the first time.
     */
    public boolean isFirstRun;

    /**
     * For placing ads.
     */
    public final AtomicBoolean adInitRequested;
    public final AtomicBoolean bannerLoadStarted;
    public final AtomicBoolean consentFlowStarted;

    /**
     * FirebaseAnalytics analytic instance created here.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Snackbar to support with ads.
     */
    public Snackbar supportSnackbar;

    /**
     * Navigation controller.
     */
    public NavController navController;

    /**
     * Used for configuration.
     */
    public AppBarConfiguration appBarConfiguration;

    /**
     * Constructor.
     * Registers the appcompat saved state provider and the context listener.
     */
    public MainActivity() {
        // All three flags start false; initializeMobileAds flips adInitRequested with getAndSet,
        // so the flag can only go from false to true once per activity instance.
        adInitRequested = new AtomicBoolean(false);
        bannerLoadStarted = new AtomicBoolean(false);
        consentFlowStarted = new AtomicBoolean(false);
    }

    /**
     * @param savedInstanceState saved state of the activity
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Apply the dark theme preference before the views are created.
        Context applicationContext = getApplicationContext();
        // The saved theme choice is applied only on Android 10 and later; on older versions this
        // block is skipped and the theme's own night setting stays in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Masking uiMode keeps only the night-mode bits of the current configuration and drops
            // the other mode flags.
            int currentNightMode = applicationContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            String darkThemeKey = applicationContext.getString(R.string.pref_dark_theme);
            SharedPreferences themePrefs = applicationContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(applicationContext), Context.MODE_PRIVATE);
            String[] defaultValues = applicationContext.getResources()
                    .getStringArray(R.array.pref_list_dark_theme_values);
            // The choice is read from the default preferences file; when nothing is saved, the
            // first entry of the values array is the default, which leads to -1 below.
            String darkTheme = themePrefs.getString(darkThemeKey, defaultValues[0]);
            String[] themeValues = applicationContext.getResources()
                    .getStringArray(R.array.pref_list_dark_theme_values);
            int nightMode;
            // Mapping onto AppCompatDelegate modes: entry 0 and any unknown string give -1
            // (MODE_NIGHT_FOLLOW_SYSTEM), entry 1 gives 1 (MODE_NIGHT_NO), entry 2 gives 2
            // (MODE_NIGHT_YES); for example a saved value equal to entry 2 sets nightMode to 2.
            if (!darkTheme.equals(themeValues[0])) {
                if (darkTheme.equals(themeValues[1])) {
                    nightMode = 1;
                } else if (darkTheme.equals(themeValues[2])) {
                    nightMode = 2;
                } else {
                    nightMode = -1;
                }
            } else {
                nightMode = -1;
            }
            // setDefaultNightMode runs before super.onCreate so the delegate builds the views with
            // the selected mode, and it is skipped when the two values are equal.
            if (currentNightMode != nightMode) {
                AppCompatDelegate.setDefaultNightMode(nightMode);
            }
        }
        // super.onCreate must follow the night-mode step and precede setContentView, which needs
        // the delegate it initializes.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Bind the views added to the content view.
        ViewGroup contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        int childCount = contentView.getChildCount();
        ViewDataBinding dataBinding;
        // With a single child under android.R.id.content the binding is built from that root
        // alone; with several children each is copied into an array, so either layout shape gets a
        // binding for R.layout.activity_main.
        if (childCount == 1) {
            dataBinding = mapper.getDataBinder(contentView.getChildAt(childCount - 1), R.layout.activity_main);
        } else {
            View[] children = new View[childCount];
            for (int index = 0; index < childCount; index++) {
                children[index] = contentView.getChildAt(index);
            }
            dataBinding = mapper.getDataBinder(children, R.layout.activity_main);
        }
        // The cast holds because the mapper is asked for R.layout.activity_main, whose generated
        // binding is ActivityMainBinding; the binding's root is used for every lookup below.
        ActivityMainBinding binding = (ActivityMainBinding) dataBinding;
        View root = binding.root;

        // Firebase.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The banner is created in code and added to the layout's container; it gets no size here,
        // because updateBannerAdSize sets one just before loading.
        adView = new AdView(this);
        adView.setAdListener(new AnalyticsAdListener(firebaseAnalytics));
        if (adView != null) adView.setAdUnitId(getString(R.string.banner_ad_unit_id_1));
        adContainer = root.findViewById(R.id.ad_view_container);
        adContainer.addView(adView);

        // Removing a vertical gab caused by software navigation buttons.
        Display display;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = getDisplay();
        } else {
            display = getWindowManager().getDefaultDisplay();
        }
        if (display != null) {
            // The system resources height usually leaves out the navigation bar, while the real
            // height counts it; for example 2400 real against 2274 usable leaves 126 px, so the
            // spacer stays, and a difference of zero or less hides it.
            int screenHeightPx = Resources.getSystem().getDisplayMetrics().heightPixels;
            int realScreenHeightPx;
            // Android 12 and later read the height from the current window bounds; older versions
            // ask the display for its real metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                realScreenHeightPx = getWindowManager().getCurrentWindowMetrics().getBounds().height();
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // It includes status bar and navigation bar.
                display.getRealMetrics(displayMetrics);
                realScreenHeightPx = displayMetrics.heightPixels;
            }

            // If it has no software navigation buttons.
            if (realScreenHeightPx - screenHeightPx <= 0) {
                // GONE takes the spacer out of layout entirely, so it no longer reserves height at
                // the bottom of the screen.
                FrameLayout spaceToSoftwareNavigationButtons = root.findViewById(R.id.space_to_software_navigation_buttons);
                spaceToSoftwareNavigationButtons.setVisibility(View.GONE);
            }
        }

        View viewObject;
        // From Android 9 requireViewById throws by itself when the view is missing; older versions
        // use findViewById and throw the same message through Intrinsics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            viewObject = requireViewById(R.id.nav_fragment);
        } else {
            viewObject = findViewById(R.id.nav_fragment);
            if (viewObject == null) {
                // throwIllegalArgument throws IllegalArgumentException, so the return after it
                // only ends the method formally.
                Intrinsics.throwIllegalArgument("ID does not reference a View inside this Activity");
                return;
            }
        }

        // Walk up the view hierarchy and take the first NavController found.
        Sequence parentSequence = SequenceUtils.generateSequence(viewObject, new SequenceFn(25));
        MappingSequence controllerSequence = new MappingSequence(parentSequence, new SequenceFn(26), 1);
        NavController navControllerInit = (NavController) SequenceUtils.firstOrNull(new SourceSequence(controllerSequence, new SequenceFn(1), 0));
        // Without a controller, Errors.failWith reports this activity and onCreate stops before
        // navController and the rest of the setup are assigned.
        if (navControllerInit == null) {
            Errors.failWith("Activity ", this, " does not have a NavController set on 2131296615");
            return;
        }
        navController = navControllerInit;

        NavGraph navGraph = navController.getGraph();
        // Only the graph's start destination goes into the top-level set; AppBarConfiguration
        // treats every other destination as one that needs Up navigation, with the drawer layout
        // attached for the top level.
        HashSet topLevelDestinations = new HashSet<>();
        topLevelDestinations.add(navGraph.getStartDestinationId());
        appBarConfiguration = new AppBarConfiguration(1, topLevelDestinations, binding.drawerLayout);

        Toolbar toolbar = binding.toolbar;
        // The toolbar becomes the support action bar by hand through the delegate, and only when
        // the delegate's host is an Activity.
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        if (delegate.host instanceof Activity) {
            delegate.initWindowDecorActionBar();
            ActionBar actionBar = delegate.actionBar;
            // A window-decor action bar means the theme already supplies one, which cannot be
            // combined with a Toolbar, so setup stops with IllegalStateException.
            if (actionBar instanceof WindowDecorActionBar) {
                Intrinsics.throwIllegalState("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                return;
            }
            // Set to NULL to allow onCreateOptionsMenu to be called again.
            delegate.menuInflater = null;
            // The previous action bar is destroyed and cleared before the new one is built, so
            // menu callbacks reach one bar only.
            if (actionBar != null) {
                actionBar.onDestroy();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object host = delegate.host;
                // The toolbar's title starts as the activity's title when the host is an Activity,
                // with the delegate's stored title as the fallback.
                CharSequence title = host instanceof Activity ? ((Activity) host).getTitle() : delegate.title;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, title, delegate.windowCallback);
                delegate.actionBar = toolbarActionBar;
                // The window callback's menu callback is pointed at the toolbar bar so
                // options-menu events go through it; with no toolbar it is cleared instead.
                delegate.windowCallback.menuCallback = toolbarActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.menuCallback = null;
            }
            // Invalidating rebuilds the options menu against the action bar that was just
            // installed.
            delegate.invalidateOptionsMenu();
        }

        navController.addOnDestinationChangedListener(new a2.a_2(this, appBarConfiguration));
        navController.addOnDestinationChangedListener(new a2.a_2(binding.toolbar, appBarConfiguration));
        binding.toolbar.setNavigationOnClickListener(new a2.b_2(0, navController, appBarConfiguration));

        NavigationView navView = binding.navView;
        navView.setNavigationItemSelectedListener(new a2.c_2(0, navController, navView));

        // Held through a WeakReference, the NavigationView can still be garbage-collected even
        // though the controller keeps the listener below for its own lifetime.
        WeakReference weakReference = new WeakReference<>(navView);

        // Keeps the NavigationView's checked item in sync with the current destination.
        navController.addOnDestinationChangedListener(new a2.d_2(weakReference, navController));

        final Context context = this.getApplicationContext();
        // Check for first run or upgrade.
        if (100 == (int) context.getSharedPreferences("com.renlanex.android.wordcounter", Context.MODE_PRIVATE)
                .getLong("version_code", -1)) {
            isFirstRun = false;
        } else {
            // Update the shared preferences with the current version code.
            SharedPreferences.Editor editor = context.getSharedPreferences("com.renlanex.android.wordcounter", Context.MODE_PRIVATE).edit();
            editor.putLong("version_code", 100);
            // commit writes synchronously, so the new value is stored before onCreate goes on, and
            // isFirstRun is true only on the launch that writes it.
            editor.commit();
            isFirstRun = true;
        }

        // The engine starts asynchronously and reports through TtsInitListener; the stop and
        // shutdown calls in onDestroy release it.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TtsInitListener(this, 0));
        final Context appContext = getApplicationContext();
        AudioManager aManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        // Setting the music stream to its own current volume with flag 0 leaves the level
        // unchanged and shows no volume UI.
        aManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                aManager.getStreamVolume(AudioManager.STREAM_MUSIC), 0 /*no flags*/);

        View rootView = findViewById(android.R.id.content);
        if (rootView != null) {
            // The snackbar is only built here; applyConsentStatus shows it when neither ad kind is
            // allowed, and LENGTH_INDEFINITE keeps it up until it is dismissed.
            supportSnackbar = Snackbar.make(rootView, getString(R.string.support_with_ads), Snackbar.LENGTH_INDEFINITE);
            String actionText = getString(R.string.configure);
            m_2 callback = new m_2(this, 1);
            // The action button is set up directly on the snackbar's content layout; an empty
            // label hides the button, removes its listener and clears hasAction.
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) supportSnackbar.view.getChildAt(0);
            Button actionView = contentLayout.getActionView();
            if (!TextUtils.isEmpty(actionText)) {
                supportSnackbar.hasAction = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(actionText);
                actionView.setOnClickListener(new a2.b_2(2, supportSnackbar, callback));
            } else {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                supportSnackbar.hasAction = false;
            }

            // Changing the text color of the action at the bottom of the Snackbar.
            Snackbar baseSnackbar = this.supportSnackbar;
            if (baseSnackbar != null) {
                int color = rootView.getContext().getColor(R.color.colorTextRed);
                SnackbarContentLayout snackbarView = (SnackbarContentLayout) baseSnackbar.view.getChildAt(0);
                Button actionButton = snackbarView.getActionView();
                actionButton.setTextColor(color);
            }
        }

        // Single instance of the consent manager.
        Context consentContext = getApplicationContext();
        // Double-checked locking: the first unlocked read skips the lock once an instance exists,
        // and the second read under the Companion lock stops two threads from each creating one;
        // the application context keeps the shared manager from holding this activity.
        UmpManager manager = UmpManager.instance;
        if (manager == null) {
            synchronized (UmpManager.Companion) {
                manager = UmpManager.instance;
                if (manager == null) {
                    manager = new UmpManager(consentContext);
                    UmpManager.instance = manager;
                }
            }
        }
        consentManager = manager;
        // The consent request gets this activity and a ConsentFormCallback, which receives the
        // outcome of the request.
        manager.request(this, new ConsentFormCallback(this, 6));

        // Read right after the request is issued, canRequestAds reflects the consent state already
        // known at that moment; any later call to initializeMobileAds returns at its guard.
        if (consentManager.consentInformation.canRequestAds()) {
            initializeMobileAds();
        }
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy, while the activity it was built with is
        // still alive.
        if (adView != null) adView.destroy();
        // Stop Text to Speech before closed.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        // Don't forget to shutdown Text to Speech to release unmanaged resources.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pausing before and resuming after the superclass call keeps the banner stopped for the
        // whole time the activity is not in the foreground.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (adView != null) adView.resume();
    }

    /**
     * Shows or hides the banner depending on the obtained consent and stores the advertising status.
     */
    public final void applyConsentStatus() {
        // Status 3 means the consent has been obtained.
        boolean canRequestAds = consentManager.consentInformation.b() == 3;
        Context appContext = getApplicationContext();
        // Both checks read stored consent through ConsentChecks; when both are true the
        // personalized status wins below.
        boolean isNonPersonalized = ConsentChecks.canShowAds(appContext);
        boolean isPersonalized = ConsentChecks.canShowPersonalizedAds(getApplicationContext());
        if (canRequestAds) {
            // With neither kind allowed the banner is hidden, the support snackbar is shown and 3
            // is stored as the advertising status; if the status checked above is not 3, nothing
            // here changes.
            if (!isPersonalized && !isNonPersonalized) {
                setAdBannerVisible(false);
                Snackbar localSnackbar = supportSnackbar;
                if (localSnackbar != null) localSnackbar.show();
                Context context = getApplicationContext();
                SharedPreferences prefs = context.getSharedPreferences(
                        PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
                prefs.edit().putInt(context.getString(R.string.pref_advertising_status), 3).commit();
            } else {
                Snackbar localSnackbar = supportSnackbar;
                if (localSnackbar != null) {
                    // The snackbar is dismissed before the banner is shown, so the prompt and the
                    // ad are never visible together.
                    localSnackbar.dispatchDismiss(3);
                }
                setAdBannerVisible(true);
                AdvertisingStatus status = isPersonalized ? AdvertisingStatus.PERSONALIZED : AdvertisingStatus.NON_PERSONALIZED;

                Context context = getApplicationContext();
                SharedPreferences preferences = context.getSharedPreferences(
                        PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
                // The enum ordinal is stored, so reordering AdvertisingStatus changes the values
                // read back from this preference.
                preferences.edit().putInt(context.getString(R.string.pref_advertising_status), status.ordinal()).commit();
            }
        }
    }

    /**
     * Sets an adaptive banner size for the container width and loads the banner.
     */
    public final void updateBannerAdSize() {
        AdView localAdView = adView;
        if (localAdView != null) {
            // The container's width in pixels is used; until it has been laid out that width is 0,
            // and the window width minus navigation bar and cut-out insets takes its place.
            float adWidthDp = adContainer.getWidth();
            if (adWidthDp == 0.0F) {
                int windowWidth;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowManager windowManager = getSystemService(WindowManager.class);
                    WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
                    Insets windowInsets = windowMetrics.getWindowInsets()
                            .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()
                                    | WindowInsets.Type.displayCutout());
                    int insetsWidth = windowInsets.left + windowInsets.right;
                    windowWidth = windowMetrics.getBounds().width() - insetsWidth;
                } else {
                    WindowManager windowManager = getSystemService(WindowManager.class);
                    Display display = windowManager.getDefaultDisplay();
                    DisplayMetrics outMetrics;
                    if (display != null) {
                        outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                    } else {
                        outMetrics = Resources.getSystem().getDisplayMetrics();
                    }
                    windowWidth = outMetrics.widthPixels;
                }
                adWidthDp = (float) windowWidth;
            }
            float density = getResources().getDisplayMetrics().density;
            // Pixels become dp by dividing by density and truncating; for example 1080 px at
            // density 2.625 gives 411.43, so widthDp is 411.
            int widthDp = (int) (adWidthDp / density);
            AdSize adSize;
            // Screen height in dp, or -1 when it can't be read.
            int adHeight;
            Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
            DisplayMetrics metrics;
            adHeight = resources != null &&
                    (metrics = resources.getDisplayMetrics()) != null &&
                    resources.getConfiguration() != null
                    ? Math.round(metrics.heightPixels / metrics.density)
                    : -1;
            // Without readable metrics, the fixed AdSize.INVALID size is used and no height is computed.
            if (adHeight == -1) {
                adSize = AdSize.INVALID;
            } else {
                // The height cap is 15% of the screen height, never above 90 dp; for a 915 dp tall
                // screen round(137.25) gives 137, which is capped to 90.
                int maxHeight = Math.min(90, Math.round(adHeight * 0.15f));
                int adHeightH;
                // The bands scale the height by the 728x90, 468x60 and 320x50 banner ratios, with
                // fixed 81 and 68 between them; width 411 falls in the last band, giving round(50
                // * 411 / 320) = 64.
                if (widthDp > 655) {
                    adHeightH = Math.round(90.0f * (widthDp / 728.0f));
                } else if (widthDp > 632) {
                    adHeightH = 81;
                } else if (widthDp > 526) {
                    adHeightH = Math.round(60.0f * (widthDp / 468.0f));
                } else if (widthDp > 432) {
                    adHeightH = 68;
                } else {
                    adHeightH = Math.round(50.0f * (widthDp / 320.0f));
                }
                // The height is clamped to the cap but never below 50, even when the cap itself is
                // smaller; continuing the example, max(min(64, 90), 50) = 64, giving AdSize(411,
                // 64).
                adHeight = Math.max(
                        Math.min(adHeightH, maxHeight),
                        50
                );
                adSize = new AdSize(widthDp, adHeight);
            }
            // The size is marked anchored adaptive and set on the view before loadAd, because the
            // banner needs a size before its first load.
            adSize.anchoredAdaptive = true;
            localAdView.setAdSize(adSize);
        }
        adView.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    /**
     * Initializes the mobile ads once and loads the banner when it is ready.
     */
    public final void initializeMobileAds() {
        // getAndSet returns the previous value, so only the first call gets past this line; every
        // later call returns without doing anything.
        if (adInitRequested.getAndSet(true)) return;

        // FunctionRef targets processLoadAdBanner on this activity; it is either invoked at once
        // or wrapped in a LoadBannerTask and queued until initialization finishes.
        FunctionRef loadBannerFunc = new FunctionRef(0,
                this,
                MainActivity.class,
                "processLoadAdBanner",
                "processLoadAdBanner()V", 0, 0, 2);
        LoadBannerTask loadBannerTask = new LoadBannerTask(loadBannerFunc);
        v2_2 adsManager = v2_2.getInstance();
        // The state is checked under stateLock. While initializing, the task is only queued. Once
        // initialized, the banner loads at once without another initialization. Otherwise
        // initializing is set and the task is queued before the initialization below.
        synchronized (adsManager.stateLock) {
            if (adsManager.initializing) {
                adsManager.pendingListeners.add(loadBannerTask);
                return;
            }
            if (adsManager.initialized) {
                adsManager.getInitializationStatus();
                loadBannerFunc.invoke();
                return;
            }
            // initializing is set while the lock is still held. A call that arrives while the
            // initialization below is running therefore only queues its task and does not
            // initialize again.
            adsManager.initializing = true;
            adsManager.pendingListeners.add(loadBannerTask);
        }
        // Creating and configuring the setting manager happens under a second lock, separate from
        // stateLock; a RemoteException is logged and initialization continues.
        synchronized (adsManager.settingManagerLock) {
            try {
                adsManager.createSettingManager(this);
                m1_2 settingManager = adsManager.settingManager;
                if (settingManager != null) {
                    settingManager.zzp(new u2_2(adsManager));
                    adsManager.settingManager.zzo(new zzbtp());
                }
            } catch (RemoteException e) {
                w4.i_2.g("MobileAdsSettingManager initialization failed", e);
            }
            zzbhe.zza(this);
            // The labeled block lets the background-thread branch skip both calling-thread
            // fallbacks with a single break.
            initThread: {
                // Which thread completes initialization depends on two flag checks: the first pair
                // sends it to one executor, the second pair to another, and otherwise
                // completeInitialization runs here on the calling thread.
                if ((Boolean) zzbjc.zza.zze()) {
                    zzbgv flag = zzbhe.zzmE;
                    if ((Boolean) t_2.e.c.zzd(flag)) {
                        w4.i_2.a("Initializing on bg thread");
                        w4.b_2.a.execute(new t2_2(adsManager, 1));
                        break initThread;
                    }
                }
                if ((Boolean) zzbjc.zzb.zze()) {
                    zzbgv flag = zzbhe.zzmE;
                    if ((Boolean) t_2.e.c.zzd(flag)) {
                        w4.b_2.b.execute(new t2_2(adsManager, 0));
                    } else {
                        w4.i_2.a("Initializing on calling thread");
                        adsManager.completeInitialization();
                    }
                } else {
                    w4.i_2.a("Initializing on calling thread");
                    adsManager.completeInitialization();
                }
            }
            // Preloaders for interstitial, rewarded and app-open formats are created after
            // initialization has started, still under settingManagerLock.
            adsManager.interstitialPreloader = new s2_2(this, AdFormat.INTERSTITIAL);
            adsManager.rewardedPreloader = new s2_2(this, AdFormat.REWARDED);
            adsManager.appOpenPreloader = new s2_2(this, AdFormat.APP_OPEN_AD);
        }
    }

    /**
     * Registers LayoutReadyListener on the ad container, so its first layout (or the current one,
     * when it is already laid out) sizes and loads the banner.
     */
    public final void processLoadAdBanner() {
        LayoutReadyListener listener = new LayoutReadyListener(this);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        if (adContainer.isLaidOut()) {
            listener.onGlobalLayout();
        }
    }

    /**
     * @param isVisible whether the banner is shown
     */
    public final void setAdBannerVisible(boolean isVisible) {
        // Only a change of state does anything: a GONE banner is made visible and resumed, a
        // VISIBLE one is paused and then hidden, and an INVISIBLE banner is left as it is in both
        // cases.
        if (adView == null) return;
        if (isVisible) {
            // Show the ad.
            if (adView != null &&
                    adView.getVisibility() == View.GONE) {
                if (adView != null) adView.setVisibility(View.VISIBLE);
                if (adView != null) {
                    adView.resume();
                }
            }
        } else {
            // Hide the ad.
            if (adView != null &&
                    adView.getVisibility() == View.VISIBLE) {
                if (adView != null) {
                    adView.pause();
                }
                if (adView != null) adView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the privacy options form and reports the result to the callback.
     *
     * @param consentCallback called with the form result
     */
    public final void requestConsentInfo(Function1 consentCallback) {
        // The listener wraps the callback; each early outcome below is posted to the h0_2 handler
        // with its own code from 0 to 3 instead of being delivered inline.
        ConsentStatusListener listener = new ConsentStatusListener(this, consentCallback);
        // The form manager and the consent information both come from the same consent component
        // looked up for this activity.
        com.google.android.gms.internal.consent_sdk.p_2 formManager = (com.google.android.gms.internal.consent_sdk.p_2) ((c7_2) com.google.android.gms.internal.consent_sdk.d_2.e(this).e)
                .zzb();
        com.google.android.gms.internal.consent_sdk.h0_2.a();
        a3_2 consentInformation = (a3_2) ((c7_2) com.google.android.gms.internal.consent_sdk.d_2.e(this).h).zzb();
        // Without consent information, code 0 is posted and nothing else is attempted.
        if (consentInformation == null) {
            com.google.android.gms.internal.consent_sdk.h0_2.a.post(new n_2(listener, 0));
            return;
        }
        // The form branch is taken when c.c already holds a value or the status is 2: status 2
        // posts code 2, a missing form posts code 3, and otherwise the form is shown.
        if (consentInformation.c.c.get() != null || consentInformation.b() == 2) {
            if (consentInformation.b() == 2) {
                com.google.android.gms.internal.consent_sdk.h0_2.a.post(new n_2(listener, 2));
                return;
            }
            com.google.android.gms.internal.consent_sdk.l_2 form = (com.google.android.gms.internal.consent_sdk.l_2) formManager.d.get();
            if (form == null) {
                com.google.android.gms.internal.consent_sdk.h0_2.a.post(new n_2(listener, 3));
                return;
            }
            form.a(this, listener);
            // After the form is shown, a follow-up task is queued on the form manager's executor.
            formManager.b.execute(new com.google.android.gms.internal.consent_sdk.i_2(formManager, 1));
            return;
        }
        // Code 1 is always posted on this path, before any retry of the information request is
        // considered.
        com.google.android.gms.internal.consent_sdk.h0_2.a.post(new n_2(listener, 1));
        if (consentInformation.d()) {
            boolean retryInProgress;
            // The in-progress flag is read under lock e, so two callers cannot both see it clear
            // at the same moment; c(true) runs before the request task is queued.
            synchronized (consentInformation.e) {
                retryInProgress = consentInformation.h;
            }
            if (!retryInProgress) {
                consentInformation.c(true);
                com.google.android.gms.internal.consent_sdk.d_2 requestLoader = consentInformation.b;
                ConsentRequestParameters requestParameters = consentInformation.i;
                d2_2 onSuccess = new d2_2(consentInformation);
                d2_2 onFailure = new d2_2(consentInformation);
                f7_2 requestTask = new f7_2(requestLoader, this, requestParameters, onSuccess, onFailure, 0);
                ((Executor) requestLoader.c).execute(requestTask);
                return;
            }
        }
        // Reached when d() is false or a retry is already running; the listener already received
        // code 1, so only a warning is logged.
        Log.w("UserMessagingPlatform",
                "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInformation.d()
                + ", retryRequestIsInProgress=" + consentInformation.e());
    }
}
