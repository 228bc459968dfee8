/*
 * Collects static helpers for text counting, message formatting, speech, sharing, email, theming,
 * cards and dialogs, plus a few abstract instance hooks that subclasses must fill in. The counting
 * path runs from countWords through normalizeText, and both read user settings from the default
 * SharedPreferences under keys taken from string resources, so the result depends on those
 * settings. lenientFormat relies on lenientToString for each argument, resolveMotionEasing relies
 * on isFunctionCall and parseEasingPoint to read theme strings, and awaitTask relies on
 * rethrowUnchecked to pass failures through unchanged. The class declares no fields, so the
 * helpers share no state.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.preference.PreferenceManager;

import app.model.WordCounts;

import com.google.android.gms.internal.ads.zzbja;
import com.google.android.gms.internal.ads.zzcel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.wordcounter.R;

import kotlin.text.StringsKt;

import coroutines.ResumableCall;

import tasks.PendingResult;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

import graphics.PathNode;

import errors.Errors;

import concurrent.PendingFuture;

import ads.AdDebugClient;

import adconfig.AdSettings;

import adlog.AdLog;
import adlog.DebugLogState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import executors.ExecutorHolder;

import listeners.CompletionListener;

import card.CardInsets;
import card.RoundedBackground;

import cards.CardHolder;

import kotlin.ranges.RangesKt;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AppHelpers {
    /**
     * Maps a zero-based index from 0 to 5 to the matching one-based value from 1 to 6 by scanning
     * the candidates; any other index, such as 9 or -1, falls through to 1. For example, index 3
     * matches value 4 because 4 - 1 equals 3.
     */
    public static int fromZeroBased(int index) {
        for (int value : new int[]{1, 2, 3, 4, 5, 6}) {
            if ((value == 0 ? null : Integer.valueOf(value - 1)).intValue() == index) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Substitutes each "%s" in the template with the next argument, in order, turning each
     * argument into text with lenientToString so that a failing toString cannot abort the message.
     * Placeholders beyond the argument count stay as a literal "%s", and arguments beyond the
     * placeholder count are appended in square brackets: ("a %s b %s", 1) gives "a 1 b %s", while
     * ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
     */
    public static String lenientFormat(String template, Object... args) {
        int argCount;
        int length = args.length;
        int length2 = template.length();
        // Presizes the buffer at the template length plus 16 characters per argument; longer
        // arguments simply make the builder grow.
        StringBuilder sb = new StringBuilder(length2 + (length * 16));
        int argIndex = 0;
        int templateStart = 0;
        while (true) {
            argCount = args.length;
            if (argIndex >= argCount) {
                break;
            }
            // The search runs over the template, never the builder, and resumes just past the
            // previous placeholder, so a "%s" that appears inside an argument's text is never
            // substituted.
            int indexOf = template.indexOf("%s", templateStart);
            if (indexOf == -1) {
                break;
            }
            sb.append((CharSequence) template, templateStart, indexOf);
            sb.append(lenientToString(args[argIndex]));
            templateStart = indexOf + 2;
            argIndex++;
        }
        // Copies the template tail after the last substituted placeholder, including any unmatched
        // "%s".
        sb.append((CharSequence) template, templateStart, template.length());
        // argCount always equals args.length here, because the loop assigns it before its first
        // exit test.
        if (argIndex < argCount) {
            String separator = " [";
            while (argIndex < args.length) {
                sb.append(separator);
                sb.append(lenientToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Requests an update of ad debug logging only when three conditions hold: the boolean gate
     * checked first is true, the device's global development_settings_enabled setting is nonzero,
     * and DebugLogState.updated is still false. If reading the setting throws, the error is logged
     * and nothing is requested.
     */
    public static void updateAdDebugLogging(Context context) {
        Object lock = DebugLogState.lock;
        if (((Boolean) zzbja.zza.zze()).booleanValue()) {
            int developmentSettings;
            try {
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                AdLog.logError("Fail to determine debug setting.", e);
                return;
            }
            if (developmentSettings != 0) {
                boolean updated;
                // Reads the shared flag under DebugLogState.lock so that a value written by
                // another thread holding the same lock is seen here.
                synchronized (DebugLogState.lock) {
                    updated = DebugLogState.updated;
                }
                if (!updated) {
                    PendingFuture future = new AdDebugClient(context).requestUpdate();
                    int state = AdSettings.state;
                    AdLog.logInfo("Updating ad debug logging enablement.");
                    // The pending request is handed on together with a label naming this update,
                    // and this method returns without waiting for it.
                    zzcel.zza(future, "AdDebugLogUpdater.updateEnablement");
                }
            }
        }
    }

    /**
     * Returns "null" for a null reference and otherwise the object's own toString. If toString
     * throws an Exception, the failure is logged as a warning through java.util.logging and a
     * placeholder such as "<Foo@1f threw java.lang.IllegalStateException>" is returned. It is
     * built from the class name, the identity hash in hex and the exception's class name. An Error
     * thrown by toString is not caught and propagates.
     */
    public static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            // Uses the identity hash rather than hashCode, because hashCode can be overridden and
            // could fail just as toString did.
            String hexString = Integer.toHexString(System.identityHashCode(obj));
            int length = name.length();
            int length2 = String.valueOf(hexString).length();
            String description = name + "@" + hexString;
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(description), (Throwable) e);
            String name2 = e.getClass().getName();
            int length3 = description.length() + 8;
            int length4 = name2.length();
            StringBuilder sb3 = new StringBuilder(length3 + length4 + 1);
            String open = "<";
            String threw = " threw ";
            String close = ">";
            StringsKt.append(sb3, open, description, threw, name2);
            sb3.append(close);
            return sb3.toString();
        }
    }

    /**
     * Bridges a PendingResult into a call that takes the continuation as its last argument. A task
     * that is already complete is resolved at once: its error is thrown first, then a cancelled
     * task yields a CancellationException, and only otherwise is its value returned, so a task
     * carrying both an error and the cancelled flag reports the error. An incomplete task gets a
     * completion listener tied to the intercepted continuation, and the method returns what the
     * resumable call reports at that moment.
     */
    public static final Object awaitTask(PendingResult task, Continuation continuation) {
        try {
            if (task.isComplete()) {
                Exception error = task.getError();
                if (error != null) {
                    throw error;
                }
                if (task.cancelled) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getValue();
            }
            ResumableCall call = new ResumableCall(1, IntrinsicsKt.intercepted(continuation));
            call.setupCancellation();
            task.addCompletionListener(ExecutorHolder.executor, new CompletionListener(call, 16));
            return call.getResult();
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // Because T is erased at run time, this cast is never checked and the original throwable
        // is thrown as is; the RuntimeException return type only lets callers write "throw
        // rethrowUnchecked(th)" so the compiler treats that path as ending.
        throw (T) th;
    }

    /**
     * Counts characters, spaces and words. characters is the raw length; the text is then
     * normalized and split on single spaces, and spaces is the number of characters removed by
     * normalization plus one per gap between tokens. A token counts as a word only if it holds at
     * least one character from the user's word-character setting. A null str throws
     * NullPointerException through the getClass call.
     */
    public static WordCounts countWords(Context context, String str) {
        str.getClass();
        WordCounts wordCounts = new WordCounts();
        wordCounts.characters = str.length();
        String normalizeText = normalizeText(context, str);
        // Characters dropped by normalization are counted as spaces later; for "Hi  there " (10
        // characters) the normalized "Hi there" has 8, so removed is 2.
        long removed = wordCounts.characters - normalizeText.length();
        Pattern compile = Pattern.compile(" ");
        compile.getClass();
        Matcher matcher = compile.matcher(normalizeText);
        List list;
        // Splits by hand on each single space and keeps empty pieces: with no space the whole text
        // becomes one token, and an empty text yields one empty token.
        if (!matcher.find()) {
            list = CollectionsKt.listOf(normalizeText.toString());
        } else {
            ArrayList arrayList = new ArrayList(10);
            int start = 0;
            do {
                arrayList.add(normalizeText.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            arrayList.add(normalizeText.subSequence(start, normalizeText.length()).toString());
            list = arrayList;
        }
        // Drop trailing empty tokens.
        Collection collection = CollectionsKt.emptyList();
        // For an empty normalized text the only token is empty, so no non-empty token is found and
        // tokens ends up with length zero, leaving both spaces and words to come only from removed
        // and the loop below.
        if (!list.isEmpty()) {
            ListIterator listIterator = list.listIterator(list.size());
            while (listIterator.hasPrevious()) {
                if (((String) listIterator.previous()).length() != 0) {
                    collection = CollectionsKt.take(list, listIterator.nextIndex() + 1);
                    break;
                }
            }
        }
        String[] tokens = (String[]) collection.toArray(new String[0]);
        String string = context.getString(R.string.pref_word_characters);
        string.getClass();
        // The word-character set is read from the default SharedPreferences under the key from
        // R.string.pref_word_characters, and the fixed set shown here is used only when nothing is
        // stored.
        String string2 = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).getString(string, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz123456789\u00d1\u00f1");
        string2.getClass();
        // Each gap between tokens adds one. Continuing the example, removed 2 plus the single gap
        // between "Hi" and "there" gives 3, matching the three whitespace characters of the input.
        wordCounts.spaces = removed + (tokens.length == 0 ? 0 : tokens.length - 1);
        long words = 0;
        for (String token : tokens) {
            int length = token.length();
            int position = 0;
            while (true) {
                if (position >= length) {
                    break;
                }
                // Matching is case-sensitive, and the scan stops at the first allowed character so
                // that a token is counted at most once; with the default set, "Hi - there" gives 2
                // words because "-" contains no allowed character.
                if (StringsKt.contains(string2, token.charAt(position), false)) {
                    words++;
                    break;
                }
                position++;
            }
        }
        wordCounts.words = words;
        return wordCounts;
    }

    /**
     * Returns null when no handler is given. Otherwise it builds a dynamic proxy for the single
     * type cls with this class's class loader, so cls must be an interface visible to that loader,
     * or Proxy.newProxyInstance throws IllegalArgumentException.
     */
    public static Object newProxy(Class cls, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return cls.cast(Proxy.newProxyInstance(AppHelpers.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    /**
     * Does nothing for a non-null value and throws NullPointerException with a fixed message for
     * null.
     */
    public static void checkProvidesNotNull(Object obj) {
        if (obj != null) {
            return;
        }
        Intrinsics.throwJavaNpe("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Cleans text in a fixed order. It first deletes text that starts with "< ", continues with
     * characters other than ">" and ends in "<", then collapses each whitespace run to a single
     * space, then trims one leading and one trailing space. Collapsing first is what lets the trim
     * patterns clear all edge whitespace, so "  Hello \n\tWorld  " becomes "Hello World". The case
     * is kept unless the case-sensitivity preference is stored as false, in which case the text is
     * lowercased with the default locale.
     */
    public static String normalizeText(Context context, String str) {
        str.getClass();
        Pattern compile = Pattern.compile("(< ([^>]+)<)");
        compile.getClass();
        String replaceAll = compile.matcher(str).replaceAll("");
        replaceAll.getClass();
        Pattern compile2 = Pattern.compile("\\s+");
        compile2.getClass();
        String replaceAll2 = compile2.matcher(replaceAll).replaceAll(" ");
        replaceAll2.getClass();
        Pattern compile3 = Pattern.compile("^\\s\\s*");
        compile3.getClass();
        String replaceFirst = compile3.matcher(replaceAll2).replaceFirst("");
        replaceFirst.getClass();
        Pattern compile4 = Pattern.compile("\\s\\s*$");
        compile4.getClass();
        String replaceFirst2 = compile4.matcher(replaceFirst).replaceFirst("");
        replaceFirst2.getClass();
        String string = context.getString(R.string.pref_case_sensitive);
        string.getClass();
        // The preference defaults to true, so with no stored value the case is kept.
        if (context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).getBoolean(string, true)) {
            return replaceFirst2;
        }
        Locale locale = Locale.getDefault();
        locale.getClass();
        String lowerCase = replaceFirst2.toLowerCase(locale);
        lowerCase.getClass();
        return lowerCase;
    }

    /**
     * Sets the language only when the engine is not null and status is 0; any other status leaves
     * the engine untouched. A null engine and an exception from setLanguage are both logged under
     * the tag TTS rather than thrown, and the result of setLanguage is not examined.
     */
    public static void setTtsLanguage(TextToSpeech ttsObject, int status, Locale language) {
        if (ttsObject == null) {
            Log.e("TTS", "Cannot configure language. TTS object is null.");
            return;
        }
        if (status == 0) {
            try {
                ttsObject.setLanguage(language);
            } catch (Exception e) {
                String message = e.getMessage();
                Log.e("TTS", "Fail to set language " + language + " to TTS object -" + message);
            }
        }
    }

    /**
     * Puts the three values under the keys item_id, item_name and content_type and passes the
     * bundle on with the event name select_content. A null firebaseAnalytics throws
     * NullPointerException through the getClass call.
     */
    public static void logSelectContent(FirebaseAnalytics firebaseAnalytics, String itemId, String itemName, String contentType) {
        firebaseAnalytics.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        bundle.putString("content_type", contentType);
        firebaseAnalytics.a.e(bundle, null, "select_content", false);
    }

    /**
     * Returns a single-color list for a ColorDrawable and the drawable's own list for a
     * ColorStateListDrawable on API 29 or later, where that class exists. Every other drawable,
     * and any drawable on older devices, gives null.
     */
    public static ColorStateList getColorStateList2(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT < 29 || !(drawable instanceof ColorStateListDrawable)) {
            return null;
        }
        return ((ColorStateListDrawable) drawable).getColorStateList();
    }

    /**
     * Reads points[index] as a float and accepts it only from 0 to 1 inclusive, so "1.2" throws
     * IllegalArgumentException. Float.parseFloat throws NumberFormatException for non-numeric text
     * and ignores surrounding whitespace, so " 0.2" parses to 0.2.
     */
    public static float parseEasingPoint(int index, String[] points) {
        float parseFloat = Float.parseFloat(points[index]);
        if (parseFloat >= 0.0f && parseFloat <= 1.0f) {
            return parseFloat;
        }
        throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + parseFloat);
    }

    /**
     * Copies the engine's available locales into a new list and returns an empty list for a null
     * engine or for a null or empty set. An exception while reading or copying is logged, and
     * whatever was already copied is returned, so callers never see the exception.
     */
    public static ArrayList getAvailableLanguages(TextToSpeech textToSpeech) {
        if (textToSpeech == null) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        try {
            Set<Locale> availableLanguages = textToSpeech.getAvailableLanguages();
            if (availableLanguages != null && !availableLanguages.isEmpty()) {
                for (Locale locale : availableLanguages) {
                    arrayList.add(locale);
                }
            }
        } catch (Exception e) {
            Log.e("TTS", "Fail to read available languages for LOLLIPOP -" + e.getMessage());
        }
        return arrayList;
    }

    /**
     * Reads a "language, country" pair split on comma and space. With exactly two parts, a country
     * of "GBR" gives Locale.UK, and it is checked first so that "en, GBR" stays UK. A language of
     * "en" or a country of "USA" gives Locale.US, so "en, AUS" also becomes US, and anything else,
     * such as "fr, FRA", builds a new Locale from both parts. Any other number of parts falls back
     * to Locale.US.
     */
    public static Locale parseLocale(String str) {
        Locale locale;
        str.getClass();
        List parts = StringsKt.split(str, new String[]{", "}, false, 0);
        if (parts.size() == 2) {
            if (((String) parts.get(1)).contentEquals("GBR")) {
                locale = Locale.UK;
                locale.getClass();
            } else if (((String) parts.get(0)).contentEquals("en") || ((String) parts.get(1)).contentEquals("USA")) {
                locale = Locale.US;
                locale.getClass();
            } else {
                locale = new Locale((String) parts.get(0), (String) parts.get(1));
            }
        } else {
            locale = Locale.US;
            locale.getClass();
        }
        return locale;
    }

    /**
     * Opens a chooser over apps that handle message/rfc822 send intents, prefilled from string
     * resources with the feedback address, a subject of the app name plus " Feedback", and the
     * feedback message. If startActivity throws ActivityNotFoundException, a short toast is shown
     * instead.
     */
    public static void sendFeedback(Context context) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{context.getResources().getString(R.string.feedback_email)});
        intent.putExtra("android.intent.extra.SUBJECT", context.getResources().getString(R.string.app_name) + " Feedback");
        intent.putExtra("android.intent.extra.TEXT", context.getResources().getString(R.string.feedback_message));
        try {
            context.startActivity(Intent.createChooser(intent, "Give Feedback"));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(context, "Communication app not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True when str starts with name followed by "(" and ends with ")"; the text between is not
     * checked, so "path()" matches "path".
     */
    public static boolean isFunctionCall(String str, String name) {
        return str.startsWith(name.concat("(")) && str.endsWith(")");
    }

    /**
     * Shares plain text through a send intent. The caller's package, and its activity component
     * when one is found, are recorded under both the androidx and the older support-library extra
     * keys. Any stream extra and clip data are removed and the lowest flag bit is cleared, so only
     * the text is carried. The intent is started only if some activity resolves it; otherwise the
     * call does nothing.
     */
    public static void shareText(AppCompatActivity host, String text) {
        Activity activity;
        text.getClass();
        Intent action = new Intent().setAction("android.intent.action.SEND");
        action.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", host.getPackageName());
        action.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", host.getPackageName());
        action.addFlags(524288);
        Context context = host;
        // Unwraps ContextWrapper layers until an Activity is found; a context that is neither ends
        // the walk with no activity, and the activity extras are then left unset.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            } else if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        if (activity != null) {
            ComponentName componentName = activity.getComponentName();
            action.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            action.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        }
        action.setType("text/plain");
        action.putExtra("android.intent.extra.TEXT", (CharSequence) text);
        action.setAction("android.intent.action.SEND");
        action.removeExtra("android.intent.extra.STREAM");
        action.setClipData(null);
        action.setFlags(action.getFlags() & (-2));
        if (action.resolveActivity(host.getPackageManager()) != null) {
            host.startActivity(action);
        }
    }

    /**
     * Applies the system font-weight adjustment from API 31 on. It returns null, meaning no change
     * was made, when the adjustment is Integer.MAX_VALUE or 0 or the typeface is null. Otherwise
     * the new weight is the typeface's weight plus the adjustment, clamped to 1 through 1000: 400
     * plus 300 gives 700, and 400 plus 800 is clamped to 1000.
     */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null) {
            int weight = typeface.getWeight();
            return Typeface.create(typeface, RangesKt.coerceIn(configuration.fontWeightAdjustment + weight, 1, 1000), typeface.isItalic());
        }
        return null;
    }

    /**
     * The abstract members below are instance hooks for subclasses; no helper in this class calls
     * any of them.
     */
    public abstract int computeMargin(View view, ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getCount();

    public abstract ViewPropertyAnimator createTranslationAnimator(View view, int offset);

    /**
     * Reports false unless a subclass overrides it.
     */
    public boolean isEnabled() {
        return false;
    }

    public void onReset() {
    }

    public abstract void prepare();

    public abstract void release();

    public static void walkViewParents(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks up the view hierarchy without acting on any parent.
            for (ViewParent viewParent = textView.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
            }
        }
    }

    /**
     * Follows the same flow as sendFeedback, but with " Problem" in the subject, the problem
     * message as body and "Report a problem" as the chooser title.
     */
    public static void reportProblem(Context context) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{context.getResources().getString(R.string.feedback_email)});
        intent.putExtra("android.intent.extra.SUBJECT", context.getResources().getString(R.string.app_name) + " Problem");
        intent.putExtra("android.intent.extra.TEXT", context.getResources().getString(R.string.problem_message));
        try {
            context.startActivity(Intent.createChooser(intent, "Report a problem"));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(context, "Communication app not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the attribute's data only when it resolves in the context's theme and its type is
     * 16; an unresolved attribute or any other type gives defaultValue. resolveRefs is true, so a
     * reference is followed to its final value before the type is checked.
     */
    public static int getThemeInt(Context context, int attr, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) typedValue = null;
        return (typedValue == null || typedValue.type != 16) ? defaultValue : typedValue.data;
    }

    /**
     * Resolves a motion easing theme attribute to an interpolator and returns timeInterpolator
     * unchanged when the attribute is not set in the theme. A string of the form
     * "cubic-bezier(a,b,c,d)" becomes a PathInterpolator from four control points. "path(...)"
     * becomes one built from the parsed path nodes. Any other string is loaded as an interpolator
     * resource by its resource id, and a value of any other type throws IllegalArgumentException.
     */
    public static TimeInterpolator resolveMotionEasing(Context context, int attr, TimeInterpolator timeInterpolator) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return timeInterpolator;
        }
        // Type 3 is the only type accepted; its string form decides between the inline formats and
        // a resource reference.
        if (typedValue.type == 3) {
            String valueOf = String.valueOf(typedValue.string);
            if (isFunctionCall(valueOf, "cubic-bezier") || isFunctionCall(valueOf, "path")) {
                if (isFunctionCall(valueOf, "cubic-bezier")) {
                    // Strips the 13 characters of "cubic-bezier(" and the closing ")".
                    // "cubic-bezier(0.4, 0.0, 0.2, 1)" leaves "0.4, 0.0, 0.2, 1", which splits
                    // into four parts that parseEasingPoint checks one by one.
                    String[] split = valueOf.substring(13, valueOf.length() - 1).split(",");
                    if (split.length == 4) {
                        return new PathInterpolator(parseEasingPoint(0, split), parseEasingPoint(1, split), parseEasingPoint(2, split), parseEasingPoint(3, split));
                    }
                    throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + split.length);
                } else if (isFunctionCall(valueOf, "path")) {
                    // Strips the 5 characters of "path(" and the closing ")" to leave the path
                    // data.
                    String substring = valueOf.substring(5, valueOf.length() - 1);
                    Path path = new Path();
                    // Parsing runs outside the try, so only failures while building the Path are
                    // rethrown with the "Error in parsing" message.
                    PathNode[] nodes = PathNode.parse(substring);
                    try {
                        PathNode.toPath(nodes, path);
                        return new PathInterpolator(path);
                    } catch (RuntimeException e) {
                        Errors.throwIllegalArgument("Error in parsing ".concat(substring), e);
                        return null;
                    }
                } else {
                    Intrinsics.throwIllegalArgument("Invalid motion easing type: ".concat(valueOf));
                    return null;
                }
            } else {
                // A string in neither inline format is treated as a reference to an interpolator
                // resource and loaded through the resolved resourceId.
                return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
            }
        }
        Intrinsics.throwIllegalArgument("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        return null;
    }

    /**
     * Syncs a card's rounded background with the requested padding and with the CardView's
     * compat-padding and corner-overlap flags, then sets the holder's shadow padding. The
     * background's bounds are recomputed and it is redrawn only when one of those three values
     * changed. Without compat padding, the shadow padding is zero on all sides.
     */
    public static void updateCardPadding(CardHolder holder, float padding) {
        RoundedBackground background = (RoundedBackground) holder.background;
        CardView cardView = (CardView) holder.view;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        if (padding != background.padding || background.compatPadding != useCompatPadding || background.preventOverlap != preventCornerOverlap) {
            background.padding = padding;
            background.compatPadding = useCompatPadding;
            background.preventOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        if (!cardView.getUseCompatPadding()) {
            holder.setShadowPadding(0, 0, 0, 0);
            return;
        }
        RoundedBackground current = (RoundedBackground) holder.background;
        float currentPadding = current.padding;
        float radius = current.radius;
        float horizontal;
        // With corner overlap prevention, the radius scaled by (1 - CardInsets.cornerRatio) is
        // added to the padding so content clears the rounded corners; without it, only the padding
        // is used.
        if (cardView.getPreventCornerOverlap()) {
            horizontal = (float) ((1.0d - CardInsets.cornerRatio) * radius + currentPadding);
        } else {
            int mode = CardInsets.mode;
            horizontal = currentPadding;
        }
        int horizontalPadding = (int) Math.ceil(horizontal);
        // The vertical inset uses 1.5 times the padding, and both values round up with Math.ceil:
        // without overlap prevention, padding 3 gives horizontal 3 and vertical ceil(4.5) = 5.
        int verticalPadding = (int) Math.ceil(cardView.getPreventCornerOverlap() ? (float) ((1.0d - CardInsets.cornerRatio) * radius + currentPadding * 1.5f) : currentPadding * 1.5f);
        holder.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * Shows a cancelable dialog with the given HTML text, sized to at least three quarters of
     * dialogWindow's visible frame in each direction, so a 1080 by 1920 frame gives a minimum of
     * 810 by 1440. Links in the text become clickable through LinkMovementMethod.
     */
    public static void showLicenseDialog(Context context, Window dialogWindow, String text) {
        Rect rect = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
        Object systemService = context.getSystemService("layout_inflater");
        systemService.getClass();
        LayoutInflater layoutInflater = (LayoutInflater) systemService;
        View inflate = layoutInflater.inflate(R.layout.license_dialog, (ViewGroup) null);
        inflate.setMinimumWidth((int) (rect.width() * 0.75f));
        inflate.setMinimumHeight((int) (rect.height() * 0.75f));
        Dialog dialog = new Dialog(context);
        // The content view must be set before findViewById, because until then the dialog has no
        // views to search.
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        TextView textView = (TextView) dialog.findViewById(R.id.copyright);
        // From API 24 the overload with flags is used in legacy mode; older devices use the
        // one-argument form, which that overload replaces.
        if (Build.VERSION.SDK_INT >= 24) {
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(text));
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.show();
    }
}
