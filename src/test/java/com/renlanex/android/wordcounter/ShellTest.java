/*
 * Checks MainActivity's shell: moving between screens with the drawer, the toolbar button and
 * back, the banner ad that consent allows with its size and lifecycle, the rules ConsentChecks
 * reads from IABTCF strings, and the events and traces logged. Consent strings and the simulated
 * status are set before launch, because the activity reads them when it starts. storedStatus reads
 * the number the activity writes back: 1 for personalized, 2 for non-personalized, 3 for no ads,
 * and 0 when nothing was stored.
 */
package com.renlanex.android.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import app.privacy.ConsentChecks;

import com.google.android.gms.internal.consent_sdk.a3_2;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.perf.metrics.Trace;
import com.renlanex.android.wordcounter.ui.CountFragment;
import com.renlanex.android.wordcounter.ui.HelpFragment;
import com.renlanex.android.wordcounter.ui.SettingsFragment;
import com.renlanex.android.wordcounter.ui.TextFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ShellTest extends AppTestBase {
    private static final String ALL_PURPOSES = "1111111111";
    /**
     * A vendor consent string whose only 1 sits at index 754, its last position.
     */
    private static final String GOOGLE_VENDOR = "0".repeat(754) + "1";

    private View navView() {
        return activity.findViewById(R.id.nav_view);
    }

    /**
     * Must run before launch; the purpose string decides which status the activity stores.
     */
    private void consentObtained(String purposeConsents) {
        a3_2.simulatedStatus = 3;
        defaultPrefs().edit().putString("IABTCF_PurposeConsents", purposeConsents)
                .putString("IABTCF_VendorConsents", GOOGLE_VENDOR).commit();
    }

    private int storedStatus() {
        return defaultPrefs().getInt("pref_advertising_status", 0);
    }

    @Test
    public void drawerToolbarAndBackMoveBetweenTheScreens() {
        launch();
        NavigationView nav = (NavigationView) navView();
        // The drawer starts closed; the toolbar button opens it and back closes it without leaving
        // the text screen.
        assertEquals(View.GONE, nav.getVisibility());
        assertTrue(nav.getMenu().findItem(R.id.text_fragment).isChecked());
        clickToolbarButton();
        assertEquals(View.VISIBLE, nav.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, nav.getVisibility());
        assertTrue(screen() instanceof TextFragment);

        clickToolbarButton();
        activity.findViewById(R.id.help_fragment).performClick();
        idle();
        assertTrue(screen() instanceof HelpFragment);
        assertEquals(View.GONE, nav.getVisibility());
        assertEquals("Help", activity.getActionBar().getTitle().toString());
        assertTrue(nav.getMenu().findItem(R.id.help_fragment).isChecked());
        // On Help the toolbar button goes up to the text screen, and the title returns to "Word
        // Counter".
        clickToolbarButton();
        assertTrue(screen() instanceof TextFragment);
        assertEquals("Word Counter", activity.getActionBar().getTitle().toString());

        activity.findViewById(R.id.settings_fragment).performClick();
        idle();
        assertTrue(screen() instanceof SettingsFragment);
        assertTrue(nav.getMenu().findItem(R.id.settings_fragment).isChecked());
        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof TextFragment);
        assertTrue(nav.getMenu().findItem(R.id.text_fragment).isChecked());

        ((android.widget.TextView) screen().rootView.findViewById(R.id.text)).setText("kept");
        // Back from the count screen must bring back the text typed before it, and back on the
        // text screen then finishes the activity.
        clickMenu(R.id.action_count);
        assertEquals("Count", activity.getActionBar().getTitle().toString());
        activity.onBackPressed();
        idle();
        assertEquals("kept", ((android.widget.TextView) screen().rootView.findViewById(R.id.text)).getText().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * The navigation button has no id, so it is found by the content description the destination
     * listener gives the toolbar; if no child matches, an AssertionError ends the test.
     */
    private void clickToolbarButton() {
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View child = toolbar.getChildAt(index);
            if (toolbar.getNavigationContentDescription().equals(child.getContentDescription())) {
                child.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no toolbar button");
    }

    @Test
    public void withoutConsentNoAdIsRequested() {
        launch();
        assertTrue(defaultPrefs().getBoolean("pref_is_geography_eea", false));
        // Without consent there is no ad load, the s4.v2_2 instance stays uninitialized and no
        // status is stored.
        assertEquals(0, activity.adView.getLoadCount());
        assertFalse(s4.v2_2.getInstance().initialized);
        assertEquals(0, storedStatus());
    }

    @Test
    public void personalizedConsentShowsAndLoadsTheBannerOnce() {
        consentObtained(ALL_PURPOSES);
        launch();
        AdView ad = activity.adView;
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(1, storedStatus());
        assertTrue(s4.v2_2.getInstance().initialized);
        assertEquals(1, ad.getLoadCount());
        assertTrue(ad.getAdSize().anchoredAdaptive);
        assertEquals(activity.adContainer.getWidth(), ad.getAdSize().getWidth());
        // A second initializeMobileAds call and a new layout pass must not request another ad, so
        // the load count stays 1.
        activity.initializeMobileAds();
        activity.adContainer.requestLayout();
        idle();
        assertEquals(1, ad.getLoadCount());

        // The ad view follows the activity: paused on pause, running again on resume, destroyed
        // with it.
        controller.pause();
        assertTrue(ad.isPaused());
        controller.resume();
        assertFalse(ad.isPaused());
        controller.pause().stop().destroy();
        assertTrue(ad.isDestroyed());
    }

    @Test
    public void nonPersonalizedConsentStoresStatusTwo() {
        // Consent to only some of the ten purposes leads to status 2 with the banner still shown.
        consentObtained("1100001011");
        launch();
        assertEquals(2, storedStatus());
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }

    @Test
    public void consentWithoutAdsHidesTheBannerAndOffersToConfigure() {
        consentObtained("0000000000");
        launch();
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertEquals(3, storedStatus());
        assertTrue(activity.supportSnackbar.isShown());
        Button configure = ((SnackbarContentLayout) activity.supportSnackbar.view.getChildAt(0)).getActionView();
        assertEquals("Configure", configure.getText().toString());

        // Full purpose consent is stored before Configure is clicked; the click reads consent
        // again, so the snackbar hides, the banner shows and status becomes 1.
        defaultPrefs().edit().putString("IABTCF_PurposeConsents", ALL_PURPOSES).commit();
        configure.performClick();
        idle();
        assertFalse(activity.supportSnackbar.isShown());
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertEquals(1, storedStatus());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void bannerHeightFollowsTheWidthBands() {
        launch();
        // With the container laid out at zero width, the width comes from the screen, 360 dp here,
        // which gives height 56.
        activity.adContainer.layout(0, 0, 0, 0);
        activity.updateBannerAdSize();
        assertEquals(360, activity.adView.getAdSize().getWidth());
        assertEquals(56, activity.adView.getAdSize().getHeight());
    }

    @Test
    @Config(qualifiers = "w300dp-h300dp")
    public void bannerHeightHasAFloorOfFifty() {
        launch();
        activity.adContainer.layout(0, 0, 0, 0);
        activity.updateBannerAdSize();
        // At 300 dp wide the height is held at the floor of 50; at 1000 dp below it stops at the
        // cap of 90.
        assertEquals(50, activity.adView.getAdSize().getHeight());
    }

    @Test
    @Config(qualifiers = "w1000dp-h1000dp")
    public void bannerHeightIsCappedAtNinety() {
        launch();
        activity.adContainer.layout(0, 0, 0, 0);
        activity.updateBannerAdSize();
        assertEquals(90, activity.adView.getAdSize().getHeight());
    }

    @Test
    public void consentChecksNeedPurposesAndTheGoogleVendor() {
        Context context = RuntimeEnvironment.getApplication();
        defaultPrefs().edit().putString("IABTCF_PurposeConsents", ALL_PURPOSES).commit();
        // Purpose consents alone are not enough without the vendor string.
        assertFalse(ConsentChecks.canShowAds(context));
        // Consent to purpose 1 plus legitimate interest for the other purposes and for the vendor
        // allows ads but not personalized ones; emptying the vendor's legitimate interest then
        // refuses ads.
        defaultPrefs().edit().putString("IABTCF_PurposeConsents", "1").putString("IABTCF_VendorConsents", GOOGLE_VENDOR)
                .putString("IABTCF_PurposeLegitimateInterests", "0100001011")
                .putString("IABTCF_VendorLegitimateInterests", GOOGLE_VENDOR).commit();
        assertTrue(ConsentChecks.canShowAds(context));
        assertFalse(ConsentChecks.canShowPersonalizedAds(context));
        defaultPrefs().edit().putString("IABTCF_VendorLegitimateInterests", "").commit();
        assertFalse(ConsentChecks.canShowAds(context));
    }

    @Test
    public void pagesAndActionsAreLoggedAndTracesStopped() {
        launch();
        ((android.widget.TextView) screen().rootView.findViewById(R.id.text)).setText("a b");
        clickMenu(R.id.action_quick_count);
        clickMenu(R.id.action_count);
        clickMenu(R.id.action_search);
        activity.findViewById(R.id.help_fragment).performClick();
        idle();
        // Each page and the quick count are logged by name; the quick count for "a b" logs 2
        // words, 3 characters and 1 space.
        assertTrue(eventIds().containsAll(java.util.List.of("Main Page", "Words: 2, Characters: 3, Spaces: 1", "Count Page", "Help")));
        // Three traces are started along the way, and each must be stopped by the end.
        assertEquals(3, Trace.startedTraces().size());
        for (Trace trace : Trace.startedTraces()) {
            assertTrue(trace.getName(), trace.isStopped());
        }
    }
}
