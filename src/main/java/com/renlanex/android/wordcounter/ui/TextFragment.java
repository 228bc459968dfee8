/*
 * Shows an editable text field and keeps its content across sessions through a dedicated
 * shared-preferences file. onCreateView inflates the data-binding layout and applies the stored
 * font size. It then gets a TextViewModel scoped to the host activity and fills the field and the
 * model's text, using text shared in by a SEND or SEND_MULTIPLE intent or, failing that, the last
 * saved text when auto save is on. onSaveInstanceState writes the field's text back through
 * getText2 into the same file and key that onCreateView reads. onViewCreated attaches a menu
 * provider tied to the view lifecycle and starts a consent observer.
 */
package com.renlanex.android.wordcounter.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;

import androidx.preference.PreferenceManager;

import common.ActionListener;
import androidx.lifecycle.ViewModelProvider;

import com.renlanex.android.wordcounter.databinding.FragmentTextBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.renlanex.android.wordcounter.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import app.model.WordCounts;

import app.listeners.MenuHandler;

import app.viewmodel.TextViewModel;
import app.viewmodel.ViewModelFactory;

import java.util.HashMap;
import java.util.Objects;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import consent.ConsentUtils;

import androidx.core.view.MenuHostHelper;

import menulifecycle.LifecycleContainer;
import menulifecycle.ProviderObserver;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public final class TextFragment extends Fragment {
    public final String logTag;
    public FirebaseAnalytics analytics;
    public TextViewModel textViewModel;
    public WordCounts wordCounts;

    public TextFragment() {
        logTag = "TextFragment";
        wordCounts = new WordCounts();
    }

    /**
     * For counts of 3 words, 15 characters and 2 spaces it returns "Words: 3, Characters: 15,
     * Spaces: 2".
     */
    public static String formatStats(WordCounts wordCounts) {
        String formattedText = "Words: " + wordCounts.words;
        formattedText += ", Characters: " + wordCounts.characters;
        formattedText += ", Spaces: " + wordCounts.spaces;
        return formattedText;
    }

    // Stores the current text when auto save is enabled
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Context context = getContext();
        if (context != null) {
            String autoSaveKey = context.getString(R.string.pref_auto_save);
            // Auto save counts as on when the key has never been written.
            boolean autoSave = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).getBoolean(autoSaveKey, true);

            // Without a view there is no text to store, and the previously saved text stays.
            if (autoSave && rootView != null) {
                String words = getText2();
                // Uses the same file and "current_text" key that onCreateView reads at 560. commit
                // writes synchronously, so the text is stored before this method returns.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.example.android.wordcounter", Context.MODE_PRIVATE);
                SharedPreferences.Editor currentText = sharedPreferences.edit();
                currentText.putString("current_text", words);
                currentText.commit();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Adds the menu provider, bound to the lifecycle of the fragment's view
        AppCompatActivity hostActivity = requireActivity();
        MenuHandler menuProvider = new MenuHandler(this, 3);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        MenuHostHelper menuHostHelper = hostActivity.menuHostHelper;
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        HashMap containers = (HashMap) menuHostHelper.providerToLifecycleContainers;
        // As in the settings screen, any earlier container for this provider is detached before
        // the one bound to the view lifecycle is put.
        LifecycleContainer oldContainer = (LifecycleContainer) containers.remove(menuProvider);
        if (oldContainer != null) {
            oldContainer.lifecycle.removeObserver(oldContainer.observer);
            oldContainer.observer = null;
        }
        ProviderObserver observer = new ProviderObserver(menuHostHelper, menuProvider);
        containers.put(menuProvider, new LifecycleContainer(lifecycle, observer));

        // Errors while starting the consent observer are swallowed so they cannot abort view
        // setup.
        try {
            AppCompatActivity activity = getActivity();
            if (activity != null) {
                ConsentUtils.observe(activity, this, new ActionListener(activity, 8));
            }
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * Returns "" when there is no view, or when finding or casting the field throws (that case is
     * logged), so callers never receive null.
     */
    public final String getText2() {
        try {
            if (rootView != null) {
                View textView = requireView().findViewById(R.id.text);
                return ((MultiAutoCompleteTextView) textView).getText().toString();
            } else {
                return "";
            }

        } catch (Exception ex) {
            Log.e(this.logTag, "error trying to load text: ", ex);
            return "";
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        try {
            // Ensures the binding classes are initialized before inflating
            int sdkInt = FragmentTextBinding.bindingVersion;
            DataBinderMapperImpl mapper = DataBindingUtil.mapper;
            FragmentTextBinding binding = (FragmentTextBinding) ViewDataBinding.inflate(R.layout.fragment_text, inflater, container);
            Context context = getContext();
            View root = binding.root;
            // Without a context, the bare layout is returned with no font size, view model or
            // loaded text.
            if (context == null) {
                return root;
            }
            View editText = root.findViewById(R.id.text);
            TextView textView = (MultiAutoCompleteTextView) editText;
            String fontSizeKey = context.getString(R.string.pref_font_size);
            // Font size is read as an integer in sp, with 17 when unset.
            int fontSize = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).getInt(fontSizeKey, 17);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

            AppCompatActivity owner = getActivity();
            // A missing activity throws here; the catch at 582 rethrows it unchanged, so
            // onCreateView fails instead of returning a view.
            if (owner == null) {
                throw new Exception("Invalid Activity");
            }

            ViewModelFactory factory = new ViewModelFactory(3);
            ViewModelStore store = owner.getViewModelStore();
            CreationExtras extras = owner.getDefaultViewModelCreationExtras();
            // The store belongs to the activity, so every fragment of that activity asking with
            // the same key gets the same TextViewModel instance.
            ViewModelProvider viewModelProvider = new ViewModelProvider(store, factory, extras);
            KClass classReference = Reflection.getOrCreateKotlinClass(TextViewModel.class);
            String canonicalName = classReference.getQualifiedName();
            // A null qualified name means a local or anonymous class, which leads to
            // throwIllegalArgument at 580.
            if (canonicalName != null) {
                // Built the same way as ViewModelProvider's default key, so it matches a plain
                // class-based lookup on the same store.
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
                this.textViewModel = (TextViewModel) viewModelProvider.get(key, classReference);

                // Text shared from another app takes precedence over the saved text
                String defaultText;
                try {
                    Activity activity = getActivity();
                    String action;
                    boolean hasTag;
                    if (activity != null) {
                        Intent intent = activity.getIntent();

                        String caller = intent.getStringExtra("androidx.core.app.EXTRA_CALLING_PACKAGE");
                        if (caller == null) {
                            caller = intent.getStringExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE");
                        }
                        ComponentName calling = intent.getParcelableExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY");
                        if (calling == null) {
                            calling = intent.getParcelableExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY");
                        }

                        action = intent.getAction();
                        // Only SEND and SEND_MULTIPLE actions count as shared text.
                        // Objects.toString keeps a missing EXTRA_TEXT as null, so the saved text
                        // is used instead.
                        if ("android.intent.action.SEND".equals(action) || "android.intent.action.SEND_MULTIPLE".equals(action)) {
                            hasTag = true;
                        } else {
                            hasTag = false;
                        }

                        if (hasTag) {
                            defaultText = Objects.toString(intent.getCharSequenceExtra("android.intent.extra.TEXT"), null);
                        } else {
                            defaultText = null;
                        }
                    } else {
                        defaultText = null;
                    }
                } catch (Exception ex) {
                    Log.e(this.logTag, "error trying to load text: ", ex);
                    defaultText = null;
                }

                String currentText = defaultText;
                // Shared text always wins. For example, shared "hello" is shown even when saved
                // text exists; with no shared text and auto save off, currentText stays null and
                // both the field and the model are left as they are.
                if (currentText == null) {
                    Context context1 = getContext();
                    if (context1 != null) {
                        String autoSaveKey = context1.getString(R.string.pref_auto_save);
                        boolean autoSave = context1.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context1), Context.MODE_PRIVATE).getBoolean(autoSaveKey, true);

                        if (autoSave) {
                            SharedPreferences sharedPreferences1 = context1.getSharedPreferences("com.example.android.wordcounter", Context.MODE_PRIVATE);
                            currentText = sharedPreferences1.getString("current_text", null);
                        }
                    }
                }
                if (currentText != null) {
                    textView.setText(currentText);
                    TextViewModel textViewModel2 = this.textViewModel;
                    textViewModel2.text.setValue(currentText);
                }
                // The analytics instance is kept in a field; the event below records the main page
                // as selected content.
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                this.analytics = analytics;

                Bundle params = new Bundle();
                params.putString("item_id", "Main Page");
                params.putString("item_name", "Main Page");
                params.putString("content_type", "page");
                analytics.a.e(params, null, "select_content", false);
                return root;
            }
            Intrinsics.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        } catch (Throwable throwable) {
            // Every Throwable, checked ones included, leaves onCreateView as the same object
            // rather than being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates; the RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
