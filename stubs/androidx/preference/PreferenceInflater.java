/*
 * Stand-in for androidx.preference.PreferenceInflater: builds a preference tree from an XML
 * resource. It knows the tags PreferenceScreen, PreferenceCategory, Preference, ListPreference,
 * EditTextPreference, SwitchPreferenceCompat and SeekBarPreference, and reads the framework
 * attributes android:key, title, summary, defaultValue, entries, entryValues, persistent and max.
 */
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Arrays;

public final class PreferenceInflater {
    /** The attributes read, sorted by id as obtainStyledAttributes requires. */
    private static final int[] ATTRS = sorted(android.R.attr.key, android.R.attr.title, android.R.attr.summary,
            android.R.attr.defaultValue, android.R.attr.entries, android.R.attr.entryValues,
            android.R.attr.persistent, android.R.attr.max);

    private final Context context;
    private final PreferenceManager preferenceManager;

    public PreferenceInflater(Context context, PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
    }

    private static int[] sorted(int... attrs) {
        Arrays.sort(attrs);
        return attrs;
    }

    private static int index(int attr) {
        return Arrays.binarySearch(ATTRS, attr);
    }

    /** The root group of the XML, with its children added in document order. */
    public PreferenceGroup inflate(XmlPullParser parser) {
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // Skips to the root element
            }
            if (type != XmlPullParser.START_TAG) {
                throw new InflateException("No start tag found");
            }
            Preference root = createPreference(parser);
            if (!(root instanceof PreferenceGroup)) {
                throw new InflateException("The root element " + parser.getName() + " is not a preference group");
            }
            inflateChildren(parser, (PreferenceGroup) root);
            return (PreferenceGroup) root;
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException(e.getMessage(), e);
        }
    }

    private void inflateChildren(XmlPullParser parser, PreferenceGroup parent) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            Preference child = createPreference(parser);
            parent.addPreference(child);
            if (child instanceof PreferenceGroup) {
                inflateChildren(parser, (PreferenceGroup) child);
            }
        }
    }

    private Preference createPreference(XmlPullParser parser) {
        Preference preference;
        // Knows only these seven tags and throws on any other; the library resolves tag names to
        // classes, so custom and fully qualified preference classes inflate there.
        switch (parser.getName()) {
            case "PreferenceScreen":
                preference = new PreferenceScreen(context);
                break;
            case "PreferenceCategory":
                preference = new PreferenceCategory(context);
                break;
            case "Preference":
                preference = new Preference(context);
                break;
            case "ListPreference":
                preference = new ListPreference(context);
                break;
            case "EditTextPreference":
                preference = new EditTextPreference(context);
                break;
            case "SwitchPreferenceCompat":
                preference = new SwitchPreferenceCompat(context);
                break;
            case "SeekBarPreference":
                preference = new SeekBarPreference(context);
                break;
            default:
                throw new InflateException("Unknown preference tag " + parser.getName());
        }
        AttributeSet attrs = Xml.asAttributeSet(parser);
        // Reads only the android: attributes; the library also reads the app: namespace ones
        // (app:key, app:title, app:defaultValue and so on), which are ignored here.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        preference.key = a.getString(index(android.R.attr.key));
        preference.title = a.getText(index(android.R.attr.title));
        preference.summary = a.getText(index(android.R.attr.summary));
        preference.persistent = a.getBoolean(index(android.R.attr.persistent), true);
        if (a.hasValue(index(android.R.attr.defaultValue))) {
            preference.defaultValue = preference.onGetDefaultValue(a, index(android.R.attr.defaultValue));
        }
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            list.mEntries = a.getTextArray(index(android.R.attr.entries));
            list.mEntryValues = a.getTextArray(index(android.R.attr.entryValues));
        }
        if (preference instanceof SeekBarPreference) {
            ((SeekBarPreference) preference).max = a.getInt(index(android.R.attr.max), 100);
        }
        a.recycle();
        return preference;
    }
}
