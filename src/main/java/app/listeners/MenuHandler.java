/*
 * Routes options-menu callbacks to per-screen behavior chosen by the kind given at construction: 0
 * for the count screen, 1 for help, 2 for settings and 3 for the text screen, with owner cast to
 * that screen's fragment class. Any other kind treats owner as a FragmentMenuHost and forwards
 * prepare, create and item-selected calls to it. Menu items open dialogs built through
 * AlertDialogBuilder and its DialogParams, share text, update the fragment's TextViewModel and
 * word counts, log analytics events, or navigate from the text screen to the count screen. The
 * owner's class must match the kind, because every branch casts it without a check.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.compat.DialogParams;
import app.dialogs.AlertDialogBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentMenuHost;
import app.model.WordCounts;
import androidx.navigation.NavController;
import com.google.firebase.perf.FirebasePerformance;
import app.util.AppHelpers;
import app.viewmodel.TextViewModel;

import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;
import com.renlanex.android.wordcounter.R;
import com.renlanex.android.wordcounter.ui.CountFragment;
import com.renlanex.android.wordcounter.ui.HelpFragment;
import com.renlanex.android.wordcounter.ui.SettingsFragment;
import com.renlanex.android.wordcounter.ui.TextFragment;

public final class MenuHandler
{
    /**
     * Selects the branch in every method: 0 to 3 are the fixed screens, and any other value
     * delegates to owner as a FragmentMenuHost.
     */
    public final int kind;
    /**
     * The fragment or menu host that the callbacks act on; its runtime class must fit kind, or the
     * casts below throw ClassCastException.
     */
    public final Object owner;

    public MenuHandler(Object owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The four fixed screens need no preparation, so only the delegating kind does any work here.
     */
    public final void onPrepareMenu(final Menu menu)
    {
        switch (kind)
        {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                ((FragmentMenuHost) owner).dispatchPrepareMenu();
                break;
        }
    }

    /**
     * Help and settings inflate the same menu resource, so kinds 1 and 2 handle the same item IDs
     * in onMenuItemSelected.
     */
    public final void onCreateMenu(final Menu menu, final MenuInflater inflater)
    {
        switch (kind)
        {
            case 0:
                inflater.inflate(R.menu.menu_count, menu);
                break;

            case 1:
                inflater.inflate(R.menu.menu_help, menu);
                break;

            case 2:
                inflater.inflate(R.menu.menu_help, menu);
                break;

            case 3:
                inflater.inflate(R.menu.menu_text, menu);
                break;

            default:
                ((FragmentMenuHost) owner).dispatchCreateMenu();
                break;
        }
    }

    /**
     * Kinds 0 to 3 report every item as handled by returning true, even an ID that none of their
     * cases match; only the delegating kind lets the host decide.
     */
    public final boolean onMenuItemSelected(final MenuItem item)
    {
        switch (kind)
        {
            case 0:
            {
                final CountFragment fragment = (CountFragment) owner;
                switch (item.getItemId())
                {
                    case R.id.action_search:
                        // The trace covers building and showing the search dialog, not the search
                        // itself, which happens later in DialogClickListener when OK is tapped.
                        Trace trace = FirebasePerformance.startTrace("CountFragment.searchWord");
                        Context context = fragment.getContext();
                        // A detached fragment has no context to build a dialog with, so the trace
                        // is stopped here instead of being left open.
                        if (context == null)
                        {
                            trace.stop();
                            break;
                        }

                        AlertDialogBuilder builder = new AlertDialogBuilder(context, R.style.MyAlertDialogStyle);
                        DialogParams params = (DialogParams) builder.params;
                        params.title = fragment.getString(R.string.search);

                        // A single-line plain text field with white text; the same view is handed
                        // to the OK listener together with the fragment.
                        TextView input = new EditText(context);
                        input.setInputType(InputType.TYPE_CLASS_TEXT);
                        input.setTextColor(Color.WHITE);
                        params.view = input;

                        String okText = fragment.getString(R.string.OK);
                        DialogClickListener okListener = new DialogClickListener(fragment, input, 0);
                        params.positiveText = okText;
                        params.positiveListener = okListener;

                        String cancelText = fragment.getString(R.string.cancel);
                        DismissClickListener dismissListener = new DismissClickListener(0);
                        params.negativeText = cancelText;
                        params.negativeListener = dismissListener;

                        builder.create().show();
                        trace.stop();
                        break;

                    case R.id.action_share:
                        AppCompatActivity host = fragment.getActivity();
                        // Sharing needs a host activity; without one the item is ignored and
                        // nothing is logged.
                        if (host == null)
                        {
                            break;
                        }

                        String text;
                        View viewVar = fragment.rootView;

                        // With no root view the share still happens, using an empty string.
                        if (viewVar == null)
                        {
                            text = "";
                        }
                        else
                        {
                            View view1 = viewVar.findViewById(R.id.text);
                            TextView textView = (TextView) view1;
                            text = textView.getText().toString();
                        }

                        AppHelpers.shareText(host, text);

                        FirebaseAnalytics analytics1 = fragment.analytics;
                        WordCounts counts1 = fragment.wordCounts;
                        // Records the current stored counts, for example "Words: 3, Characters:
                        // 15, Spaces: 2", with "Share" passed as both of the last two arguments.
                        String info1 = "Words: " + counts1.words + ", Characters: " + counts1.characters + ", Spaces: " + counts1.spaces;
                        String selected1 = "Share";
                        AppHelpers.logSelectContent(analytics1, info1, selected1, selected1);
                        break;
                }
                // Reached after every count-screen item, whether or not a case matched.
                return true;
            }

            case 1:
            {
                Fragment fragment = (HelpFragment) owner;

                int itemId = item.getItemId();
                Context context = fragment.getContext();

                // Without a context or an activity, no dialog or intent can be started, so the
                // item is consumed without any action.
                if (context == null)
                {
                    return true;
                }

                Activity activity = fragment.getActivity();
                if (activity == null)
                {
                    return true;
                }

                switch (itemId)
                {
                    case R.id.action_version:
                        Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.version_dialog);
                        dialog.setCancelable(true);
                        TextView versionNumber = dialog.findViewById(R.id.version_number);
                        // The version shown is a fixed string in this code and is not read from
                        // the package.
                        versionNumber.setText("2.69");
                        dialog.show();
                        return true;

                    case R.id.action_feedback:
                        AppHelpers.sendFeedback(context);
                        return true;

                    case R.id.action_license:
                        // The license and the privacy policy both go through showLicenseDialog
                        // with the activity window, and differ only in the string resource.
                        Window window = activity.getWindow();

                        String license = fragment.getString(R.string.eula_string);

                        AppHelpers.showLicenseDialog(context, window, license);
                        return true;

                    case R.id.action_privacy_policy:
                        Window window2 = activity.getWindow();

                        String privacy = fragment.getString(R.string.privacy_policy_string);

                        AppHelpers.showLicenseDialog(context, window2, privacy);
                        return true;

                    case R.id.action_problem:
                        AppHelpers.reportProblem(context);
                        return true;

                    default:
                        return true;
                }
            }

            // Same guards and same item handling as the help branch, since both kinds inflate
            // menu_help.
            case 2:
            {
                Fragment fragment = (SettingsFragment) owner;

                int itemId = item.getItemId();
                Context context = fragment.getContext();

                if (context == null)
                {
                    return true;
                }

                Activity activity = fragment.getActivity();
                if (activity == null)
                {
                    return true;
                }

                switch (itemId)
                {
                    case R.id.action_version:
                        Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.version_dialog);
                        dialog.setCancelable(true);
                        TextView versionNumber = dialog.findViewById(R.id.version_number);
                        versionNumber.setText("2.69");
                        dialog.show();
                        return true;

                    case R.id.action_feedback:
                        AppHelpers.sendFeedback(context);
                        return true;

                    case R.id.action_license:
                        Window window = activity.getWindow();

                        String license = fragment.getString(R.string.eula_string);

                        AppHelpers.showLicenseDialog(context, window, license);
                        return true;

                    case R.id.action_privacy_policy:
                        Window window2 = activity.getWindow();

                        String privacy = fragment.getString(R.string.privacy_policy_string);

                        AppHelpers.showLicenseDialog(context, window2, privacy);
                        return true;

                    case R.id.action_problem:
                        AppHelpers.reportProblem(context);
                        return true;

                    default:
                        return true;
                }
            }


            case 3:
            {
                final TextFragment fragment = (TextFragment) owner;

                FirebaseAnalytics analytics2;
                Bundle params;
                View view1;

                switch (item.getItemId())
                {
                    // The text from getText2 goes into the view model first, so the model is
                    // updated even when the dialog below is skipped.
                    case R.id.action_quick_count:
                        TextViewModel model = fragment.textViewModel;
                        String text3 = fragment.getText2();
                        model.text.setValue(text3);

                        Trace trace = FirebasePerformance.startTrace("TextFragment.quickCount");
                        View view2 = fragment.rootView;
                        // Without a root view or a context, the trace is stopped and no dialog
                        // appears, but the analytics event below is still logged.
                        if (view2 == null)
                        {
                            trace.stop();
                        }
                        else
                        {
                            View view22 = view2.findViewById(R.id.text);
                            MultiAutoCompleteTextView textView = (MultiAutoCompleteTextView) view22;
                            String text = textView.getText().toString();

                            Context context1 = fragment.getContext();
                            if (context1 == null)
                            {
                                trace.stop();
                            }
                            else
                            {
                                // The new counts replace fragment.wordCounts, which the analytics
                                // event below and the later share actions read.
                                WordCounts counts = AppHelpers.countWords(context1, text);
                                fragment.wordCounts = counts;

                                LayoutInflater inflater = LayoutInflater.from(context1);
                                View view3 = inflater.inflate(R.layout.quick_count, null);

                                View viewWords = view3.findViewById(R.id.words);
                                final TextView wordsText = (TextView) viewWords;
                                View viewChars = view3.findViewById(R.id.characters);
                                final TextView charsText = (TextView) viewChars;
                                View viewSpaces = view3.findViewById(R.id.spaces);
                                final TextView spacesText = (TextView) viewSpaces;

                                wordsText.setText(String.valueOf(counts.words));
                                charsText.setText(String.valueOf(counts.characters));
                                spacesText.setText(String.valueOf(counts.spaces));

                                String sizeKey = context1.getString(R.string.pref_font_size);
                                SharedPreferences prefs = context1.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context1), Context.MODE_PRIVATE);
                                // The font size comes from the default preferences and falls back
                                // to 17 when unset. It is applied in the same unit to all six
                                // labels, so titles and numbers stay the same size.
                                int fontSize2 = prefs.getInt(sizeKey, 17);

                                View viewWordsTitle = view3.findViewById(R.id.words_title);
                                final TextView wordsTitleView = (TextView) viewWordsTitle;
                                View viewCharsTitle = view3.findViewById(R.id.characters_title);
                                final TextView charsTitleView = (TextView) viewCharsTitle;
                                View viewSpacesTitle = view3.findViewById(R.id.spaces_title);
                                final TextView spacesTitleView = (TextView) viewSpacesTitle;

                                wordsTitleView.setTextSize(2, (float) fontSize2);
                                charsTitleView.setTextSize(2, (float) fontSize2);
                                spacesTitleView.setTextSize(2, (float) fontSize2);
                                wordsText.setTextSize(2, (float) fontSize2);
                                charsText.setTextSize(2, (float) fontSize2);
                                spacesText.setTextSize(2, (float) fontSize2);

                                wordsTitleView.setTextColor(Color.WHITE);
                                charsTitleView.setTextColor(Color.WHITE);
                                spacesTitleView.setTextColor(Color.WHITE);
                                wordsText.setTextColor(Color.WHITE);
                                charsText.setTextColor(Color.WHITE);
                                spacesText.setTextColor(Color.WHITE);

                                AlertDialogBuilder builder2 = new AlertDialogBuilder(context1, R.style.MyAlertDialogStyle);
                                DialogParams params2 = (DialogParams) builder2.params;

                                params2.title = params2.context.getText(R.string.quick_count);
                                // Only a positive button is set, and it dismisses the dialog
                                // through DismissClickListener.
                                DismissClickListener clickListener = new DismissClickListener(1);
                                params2.positiveText = params2.context.getText(android.R.string.ok);
                                params2.positiveListener = clickListener;
                                params2.view = view3;

                                builder2.create().show();
                                trace.stop();
                            }
                        }
                        // Logged whether or not the dialog was shown. When the dialog was skipped,
                        // formatStats reads whatever counts an earlier action left in
                        // fragment.wordCounts.
                        analytics2 = fragment.analytics;
                        String info3 = TextFragment.formatStats(fragment.wordCounts);

                        // The bundle uses the select_content keys item_id, item_name and
                        // content_type, with the formatted stats as the item ID.
                        params = new Bundle();
                        params.putString("item_id", info3);
                        params.putString("item_name", "Quick Count");
                        params.putString("content_type", "Quick Count");
                        analytics2.a.e(params, null, "select_content", false);
                        break;

                    case R.id.action_share:
                        AppCompatActivity hostActivity = fragment.getActivity();
                        if (hostActivity == null)
                        {
                            break;
                        }
                        // Shares the text from getText2 and saves it to the view model. The logged
                        // stats are the last stored counts, which this action does not recompute.
                        String shareText = fragment.getText2();
                        TextViewModel model2 = fragment.textViewModel;
                        model2.text.setValue(shareText);
                        AppHelpers.shareText(hostActivity, shareText);
                        FirebaseAnalytics analytics3 = fragment.analytics;
                        String counts2 = TextFragment.formatStats(fragment.wordCounts);
                        String selected2 = "Share";
                        AppHelpers.logSelectContent(analytics3, counts2, selected2, selected2);
                        break;

                    case R.id.action_count:
                        if (fragment.rootView == null)
                        {
                            break;
                        }

                        // The soft keyboard is hidden before navigating away, so it does not stay
                        // open over the count screen.
                        view1 = fragment.rootView;
                        Object obj = view1.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        ((InputMethodManager) obj).hideSoftInputFromWindow(view1.getWindowToken(), 0);

                        // The navigation bundle carries only demo_mode set to false, so the text
                        // itself is placed in the view model.
                        TextViewModel model1 = fragment.textViewModel;
                        String text2 = fragment.getText2();
                        model1.text.setValue(text2);

                        NavController navController = Navigation.findController(fragment);

                        // navigate throws IllegalArgumentException when the current destination
                        // has no such action, for example when a fast second tap arrives after the
                        // screen has already changed; that case is ignored.
                        try
                        {
                            Bundle b = new Bundle();
                            b.putBoolean("demo_mode", false);
                            navController.navigate(R.id.action_text_fragment_to_count_fragment, b, null);
                        }
                        catch (IllegalArgumentException ignored)
                        {
                        }

                        break;

                    case R.id.action_clear:
                        // Clearing asks for confirmation first: TextClearListener on the delete
                        // button does the work, and cancel only dismisses.
                        if (fragment.rootView == null)
                        {
                            break;
                        }

                        view1 = fragment.rootView;
                        Context context3 = view1.getContext();
                        if (context3 == null)
                        {
                            break;
                        }

                        AlertDialogBuilder builder4 = new AlertDialogBuilder(context3, R.style.MyAlertDialogStyle);
                        DialogParams params3 = (DialogParams) builder4.params;
                        params3.message = params3.context.getText(R.string.delete_dialog_msg);
                        TextClearListener textClearListener = new TextClearListener(fragment);
                        params3.positiveText = params3.context.getText(R.string.delete);
                        params3.positiveListener = textClearListener;
                        DismissClickListener dismissListener2 = new DismissClickListener(2);
                        params3.negativeText = params3.context.getText(R.string.cancel);
                        params3.negativeListener = dismissListener2;
                        builder4.create().show();
                        break;
                }
                return true;
            }

            // Unknown kinds let the host decide whether the item was handled.
            default:
                return ((FragmentMenuHost) owner).dispatchMenuItemSelected();
        }
    }

    private final void hideCountMenu(Menu param)
    {
    }

    private final void hideHelpMenu(Menu param)
    {
    }

    private final void hideSettingsMenu(Menu param)
    {
    }

    private final void hideTextMenu(Menu param)
    {
    }

    private final void hideAboutMenu(Menu param)
    {
    }

    private final void hideShareMenu(Menu param)
    {
    }

    private final void hideCountActions(Menu param)
    {
    }

    private final void hideTextActions(Menu param)
    {
    }
}
