/*
 * Both public checks read the same TCF strings from the default preferences, which are reread on
 * every call, so results follow the latest stored values. Purpose 1 and vendor consent are
 * required outright, basicPurposes adds purposes 2, 7, 9 and 10, and the personalized check also
 * needs purposes 3 and 4 consented.
 */
package app.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Reads the IAB TCF v2 consent strings a consent platform stores in the default preferences and
 * tells which ads Google (vendor 755) may show. Each string holds '0' or '1' per id, id 1 first; a
 * missing string allows nothing.
 */
public final class ConsentChecks {
    /**
     * Index into the vendor strings, so those strings need at least 755 characters before has can
     * report this vendor.
     */
    private static final int GOOGLE_VENDOR_ID = 755;

    /** Non-personalized ads: purpose 1 consented, plus purposes 2, 7, 9 and 10 by consent or legitimate interest. */
    public static boolean canShowAds(Context context) {
        SharedPreferences prefs = prefs(context);
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", "");
        // An empty string, meaning nothing stored, makes has false for every id, so the check
        // fails at once.
        return has(purposeConsents, 1)
                && has(prefs.getString("IABTCF_VendorConsents", ""), GOOGLE_VENDOR_ID)
                && basicPurposes(prefs);
    }

    /** Personalized ads: as canShowAds, plus consent to purposes 3 and 4. */
    public static boolean canShowPersonalizedAds(Context context) {
        SharedPreferences prefs = prefs(context);
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", "");
        return has(purposeConsents, 1)
                && has(purposeConsents, 3)
                && has(purposeConsents, 4)
                && has(prefs.getString("IABTCF_VendorConsents", ""), GOOGLE_VENDOR_ID)
                && basicPurposes(prefs);
    }

    private static SharedPreferences prefs(Context context) {
        Context appContext = context.getApplicationContext();
        // Using the application context keeps the lookup the same whichever activity or view
        // context is passed.
        return appContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(appContext), Context.MODE_PRIVATE);
    }

    /** Purposes 2, 7, 9 and 10 are each allowed by consent or by legitimate interest. */
    private static boolean basicPurposes(SharedPreferences prefs) {
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", "");
        String purposeInterests = prefs.getString("IABTCF_PurposeLegitimateInterests", "");
        boolean vendorConsent = has(prefs.getString("IABTCF_VendorConsents", ""), GOOGLE_VENDOR_ID);
        boolean vendorInterest = has(prefs.getString("IABTCF_VendorLegitimateInterests", ""), GOOGLE_VENDOR_ID);
        for (int purpose : new int[]{2, 7, 9, 10}) {
            // Each route pairs the purpose with the matching vendor flag: purpose 7 consented but
            // with only the vendor's legitimate interest set fails, unless purpose 7 also appears
            // in the interest string.
            boolean allowed = (has(purposeConsents, purpose) && vendorConsent)
                    || (has(purposeInterests, purpose) && vendorInterest);
            if (!allowed) {
                return false;
            }
        }
        return true;
    }

    /** Whether the string has '1' for id (the id's character is at index id - 1). */
    private static boolean has(String values, int id) {
        // Example: for id 3, "110" has length 3 and index 2 holds '0', so false; a string shorter
        // than the id returns false without reading.
        return values.length() >= id && values.charAt(id - 1) == '1';
    }
}
