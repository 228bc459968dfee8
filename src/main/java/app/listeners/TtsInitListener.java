/*
 * Runs when a TextToSpeech engine finishes starting, and sets its language according to kind: 0
 * for an engine owned by MainActivity, any other value for one owned by SettingsFragment. For
 * MainActivity on first run, it picks the available locale closest to the device default, stores
 * it and applies it; on later runs it applies the locale saved in the default preferences. For
 * SettingsFragment it applies US English, then fills the locale ListPreference with the engine's
 * available locales and preselects one. Locales are stored and listed as "ISO3 language, ISO3
 * country" strings, such as "eng, USA".
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.summary.ListSummaryProvider;
import app.util.AppHelpers;

import com.renlanex.android.wordcounter.R;
import com.renlanex.android.wordcounter.ui.MainActivity;
import com.renlanex.android.wordcounter.ui.SettingsFragment;

import kotlin.text.StringsKt;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Locale;

public final class TtsInitListener
        implements TextToSpeech.OnInitListener
{
    /**
     * 0 selects the MainActivity branch; every other value casts owner to SettingsFragment.
     */
    public final int kind;
    public final Object owner;

    public TtsInitListener(Object owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * status is not checked here; it is handed to setTtsLanguage together with the chosen locale.
     */
    @Override
    public final void onInit(final int status)
    {
        Locale locale;
        switch (kind)
        {
            case 0:
            {
                MainActivity activity = (MainActivity) owner;

                // A locale is chosen automatically only on first run; otherwise the saved
                // preference is used.
                if (activity.isFirstRun)
                {
                    Context context = activity.getApplicationContext();

                    TextToSpeech ttsEngine = activity.textToSpeech;
                    Locale lang;

                    // If the activity has no engine, nothing is chosen or stored.
                    if (ttsEngine != null)
                    {
                        ArrayList<Locale> langs = AppHelpers.getAvailableLanguages(ttsEngine);
                        Locale defaultLocale = Locale.getDefault();

                        Locale bestLang;
                        // Matching falls through four steps: exact ISO3 language and country, then
                        // language only, then any English locale, then the first in the list. For
                        // example, a device default of en_GB against [de_DE, en_US] finds no exact
                        // match and picks en_US on language.
                        if (!langs.isEmpty())
                        {
                            StringBuilder sb = new StringBuilder();
                            sb.append(defaultLocale.getISO3Language());
                            sb.append(", ");
                            sb.append(defaultLocale.getISO3Country());
                            String defaultLangStr = sb.toString();
                            bestLang = null;

                            for (Locale candidate : langs)
                            {
                                StringBuilder sb1 = new StringBuilder();
                                sb1.append(candidate.getISO3Language());
                                sb1.append(", ");
                                sb1.append(candidate.getISO3Country());
                                String langStr = sb1.toString();
                                if (defaultLangStr.contentEquals(langStr))
                                {
                                    bestLang = candidate;
                                    break;
                                }
                            }

                            if (bestLang == null)
                            {
                                String defaultLang = defaultLocale.getLanguage();

                                for (Locale candidate : langs)
                                {
                                    String candidateLang = candidate.getLanguage();
                                    if (defaultLang.contentEquals(candidateLang))
                                    {
                                        bestLang = candidate;
                                        break;
                                    }
                                }
                            }

                            if (bestLang == null)
                            {
                                for (Locale candidate : langs)
                                {
                                    String candidateLang = candidate.getLanguage();
                                    if ("en".contentEquals(candidateLang))
                                    {
                                        bestLang = candidate;
                                        break;
                                    }
                                }
                            }

                            // The list is non-empty here, so index 0 exists.
                            if (bestLang == null)
                            {
                                bestLang = (Locale) langs.get(0);
                            }

                            lang = bestLang;
                        }
                        else
                        {
                            lang = null;
                        }

                        // An empty list leaves lang null, so no preference is written and the
                        // engine language is not set.
                        if (lang != null)
                        {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(lang.getISO3Language());
                            sb2.append(", ");
                            sb2.append(lang.getISO3Country());
                            String langStr = sb2.toString();

                            // The choice goes to the named preferences file under
                            // preferred_text_to_speech_locale. commit writes synchronously, so the
                            // value is saved before the language is applied.
                            SharedPreferences prefs = context.getSharedPreferences("com.renlanex.android.wordcounter", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("preferred_text_to_speech_locale", langStr);
                            editor.commit();

                            AppHelpers.setTtsLanguage(ttsEngine, status, lang);
                        }
                    }
                }
                else
                {
                    // Later runs read the locale from the default preferences under the
                    // pref_text_to_speech_locale key, defaulting to "en", and parse it before
                    // applying it.
                    Context context = activity.getApplicationContext();

                    String pref = context.getString(R.string.pref_text_to_speech_locale);
                    String prefLang = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).getString(pref, "en");
                    locale = AppHelpers.parseLocale(prefLang);
                    TextToSpeech tts = activity.textToSpeech;
                    AppHelpers.setTtsLanguage(tts, status, locale);
                }
                return;
            }

            // Owner is a SettingsFragment
            default:
            {
                SettingsFragment fragment = (SettingsFragment) owner;

                TextToSpeech ttsEngine = fragment.ttsEngine;
                // US English is applied first, before the available locales are read.
                locale = Locale.US;
                AppHelpers.setTtsLanguage(ttsEngine, status, locale);

                ArrayList<Locale> list = AppHelpers.getAvailableLanguages(fragment.ttsEngine);
                // With no available locales, the locale setting is disabled and the method stops
                // before the preference is touched.
                if (list.isEmpty())
                {
                    fragment.disableTtsLocales();
                    return;
                }

                String[] entries = new String[list.size()];
                String[] values = new String[list.size()];
                int selectedIndex = 0;

                // Without an attached activity the arrays stay unfilled and the preference is left
                // unchanged.
                Context activityContext = fragment.getActivity();
                if (activityContext != null)
                {
                    Context appContext = activityContext.getApplicationContext();
                    if (appContext != null)
                    {
                        SharedPreferences prefs = appContext.getSharedPreferences("com.renlanex.android.wordcounter", Context.MODE_PRIVATE);
                        String storedLang = prefs.getString("preferred_text_to_speech_locale", "en");

                        int count = list.size();
                        int i = 0;
                        // The last matching locale wins
                        while (true)
                        {
                            boolean match = i < count;
                            if (!match)
                            {
                                break;
                            }

                            // Each entry shows the locale's name in its own language, and each
                            // value is the ISO3 pair used for storage, so entries[i] always names
                            // values[i].
                            entries[i] = ((Locale) list.get(i)).getDisplayName((Locale) list.get(i));
                            StringBuilder sb = new StringBuilder();
                            sb.append(((Locale) list.get(i)).getISO3Language());
                            sb.append(", ");
                            sb.append(((Locale) list.get(i)).getISO3Country());
                            values[i] = sb.toString();

                            // A stored value containing ", " must equal the whole pair; otherwise
                            // it is compared with the bare language code. With the default "en"
                            // and [en_US, en_GB], both match on language and index 1 is selected;
                            // if nothing matches, index 0 stays selected.
                            match = StringsKt.contains(storedLang, ", ", false) && storedLang.contentEquals(values[i]);
                            if (!match)
                            {
                                String langCode = ((Locale) list.get(i)).getLanguage();
                                match = storedLang.contentEquals(langCode);
                            }

                            if (match)
                            {
                                selectedIndex = i;
                            }

                            i++;
                        }

                        Context contextForPrefs = fragment.getActivity();
                        if (contextForPrefs != null)
                        {
                            Context finalContext = contextForPrefs.getApplicationContext();
                            if (finalContext != null)
                            {
                                Preference prefPreference = fragment.findPreference(fragment.getString(R.string.pref_text_to_speech_locale));
                                ListPreference listPref = (ListPreference) prefPreference;

                                if (listPref != null)
                                {
                                    listPref.setEntries((CharSequence[]) entries);
                                }

                                if (listPref != null)
                                {
                                    listPref.mEntryValues = (CharSequence[]) values;
                                }

                                String prefKey = finalContext.getString(R.string.pref_text_to_speech_locale);
                                String currentLang = finalContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(finalContext), Context.MODE_PRIVATE).getString(prefKey, "en");

                                // The preselection is applied only while the default-preferences
                                // value is "en", which is also what an unset key returns, so a
                                // different saved choice is not overwritten.
                                if (currentLang.contentEquals("en"))
                                {
                                    if (listPref != null)
                                    {
                                        listPref.setValueIndex(selectedIndex);
                                    }

                                    if (listPref != null)
                                    {
                                        listPref.setSummary(entries[selectedIndex]);
                                    }
                                }

                                // Shared summary provider, created on first use
                                if (listPref != null)
                                {
                                    if (ListSummaryProvider.instance == null)
                                    {
                                        ListSummaryProvider.instance = new ListSummaryProvider(4);
                                    }
                                    listPref.mSummaryProvider = ListSummaryProvider.instance;
                                    // notifyChanged makes the preference redraw with its new
                                    // entries and summary provider.
                                    listPref.notifyChanged();
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
