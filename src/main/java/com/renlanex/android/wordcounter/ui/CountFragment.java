/*
 * Fragment that shows word counts for the text held in a TextViewModel scoped to the activity.
 * onCreateView inflates fragment_count, gets the view model from the activity's store, and
 * observes its text with a WordListObserver. When the "demo_mode" argument is true, it also loads
 * sample text and overlays a TourView walkthrough on the words view. onViewCreated registers a
 * MenuHandler with the activity's menu host for the view's lifecycle, and highlightWords colors
 * each occurrence of a chosen word in the text view. Each view creation with a context logs a
 * "select_content" analytics event for the Count page.
 */
package com.renlanex.android.wordcounter.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import clicks.DemoClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.wordcounter.R;

import androidx.appcompat.app.AppCompatActivity;

import com.renlanex.android.wordcounter.databinding.FragmentCountBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.CountClickListener;
import app.listeners.MenuHandler;
import androidx.navigation.Navigation;
import app.listeners.WordListObserver;

import androidx.core.view.MenuHostHelper;

import menulifecycle.LifecycleContainer;
import menulifecycle.ProviderObserver;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import showcase.TourPainter;
import showcase.TourView;

import support.AnimatorHook;

import targets.TargetTypes;

import tasks.ViewTask;

import tourstate.ShotTracker;

import app.viewmodel.ViewModelFactory;
import app.viewmodel.TextViewModel;

import app.model.WordCounts;
import app.model.WordEntry;

public final class CountFragment extends Fragment {
    public FirebaseAnalytics analytics;
    /**
     * Read from the "demo_mode" argument in onCreateView. When true, it enables the sample text
     * and the walkthrough overlay.
     */
    public boolean demoMode;
    public int pendingCount;
    public String query;
    /**
     * Source string for highlightWords, which wraps it in a SpannableString, so it must be set
     * before highlighting.
     */
    public String text;
    public TextViewModel textViewModel;
    /**
     * Holds the walkthrough overlay that onCreateView builds in demo mode.
     */
    public TourView showcaseView;
    public final ArrayList<Object> spans = new ArrayList<>();
    public WordCounts wordCounts = new WordCounts();

    @Override
    public final void onDestroyView() {
        // Drops the stored spans together with the view. called is set to true, the flag a
        // Fragment lifecycle callback is expected to set.
        spans.clear();
        called = true;
    }

    /**
     * Registers a MenuHandler built with 0 as a menu provider tied to the view lifecycle, by
     * editing the host's provider map directly. Any container already stored under the same key is
     * removed and its lifecycle observer detached first, so recreating the view does not stack
     * observers.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppCompatActivity activity = requireActivity();
        MenuHandler observer = new MenuHandler(this, 0);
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

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased at run time, so t is thrown as it is whatever its
        // type. The RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) t;
    }

    /**
     * Builds a fresh SpannableString over text and adds one colored span per entry in
     * wordEntry.positions, each from the position to the position plus the word length. For the
     * word "cat" at positions 0 and 8, the spans cover 0–3 and 8–11. Without a context nothing
     * changes, and without a root view the result is not shown.
     */
    public final void highlightWords(WordEntry wordEntry) {
        SpannableString spannable = new SpannableString(text);
        Context context = getContext();
        if (context != null) {
            int intColor = context.getColor(R.color.colorFindText);
            ArrayList positions = wordEntry.positions;
            int size = positions.size();
            int index = 0;
            while (index < size) {
                Object position = positions.get(index);
                index++;
                int start = ((Number) position).intValue();
                ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(intColor);
                String word = wordEntry.word;
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing when text is inserted at
                // its edges.
                spannable.setSpan(foregroundSpan, start, word.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            View view = rootView;
            if (view != null) {
                ((TextView) view.findViewById(R.id.text)).setText(spannable);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Any Throwable, including the checked "Invalid Activity" exception, leaves through
        // rethrow unchanged.
        try {
            int version = FragmentCountBinding.bindingVersion;
            DataBinderMapperImpl mapper = DataBindingUtil.mapper;
            ViewDataBinding binding = (FragmentCountBinding) ViewDataBinding.inflate(R.layout.fragment_count, inflater, container);
            View root = binding.root;
            Context context = getContext();
            // Without a context, the inflated view is returned with no view model, listeners,
            // walkthrough or analytics.
            if (context == null) {
                return root;
            }
            AppCompatActivity activity = getActivity();
            if (activity != null) {
                // The provider uses the activity's ViewModelStore, so the same TextViewModel
                // instance serves every fragment of this activity and outlives this fragment's
                // view.
                ViewModelFactory fac = new ViewModelFactory(3);
                ViewModelStore owner = activity.getViewModelStore();
                CreationExtras defCreationExtras = activity.getDefaultViewModelCreationExtras();
                ViewModelProvider vmProvider = new ViewModelProvider(owner, fac, defCreationExtras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(TextViewModel.class);
                String canonicalName = modelClass.getQualifiedName();
                if (canonicalName == null) {
                    Intrinsics.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                    return null;
                }
                // This key follows ViewModelProvider's default-key format, so the lookup finds the
                // same instance a plain get(TextViewModel.class) on this store would.
                String value = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
                this.textViewModel = (TextViewModel) vmProvider.get(value, modelClass);
                TextViewModel viewModel = this.textViewModel;
                if (viewModel != null) {
                    // The observer is bound to the view lifecycle, so it stops receiving text once
                    // the view is destroyed.
                    viewModel.text.observe(getViewLifecycleOwner(), new WordListObserver(this, root, context));
                    Bundle args = this.arguments;
                    if (args != null) {
                        // The class loader is set before the bundle is read. A bundle without the
                        // "demo_mode" key sets demoMode to false.
                        args.setClassLoader(Navigation.class.getClassLoader());
                        this.demoMode = args.containsKey("demo_mode") ? args.getBoolean("demo_mode") : false;
                    }
                    if (this.demoMode) {
                        TextViewModel viewModel2 = this.textViewModel;
                        if (viewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("textViewModel");
                            throw null;
                        }
                        // The sample text goes into the shared model, so the observer registered
                        // above receives it like any other text.
                        String sample = getString(R.string.text_sample);
                        viewModel2.text.setValue(sample);
                    }
                    View findViewById = root.findViewById(R.id.play_text);
                    ((LinearLayout) findViewById).setOnClickListener(new CountClickListener(this, 0));
                    if (this.demoMode) {
                        // In demo mode, a TourView is pointed at the words view, given a title,
                        // text, style and a custom button, and added to the activity's content
                        // view.
                        DemoClickListener demoListener = new DemoClickListener(1, this, root);
                        AppCompatActivity activity2 = getActivity();
                        TourView showcaseView = new TourView(activity2);
                        showcaseView.setTarget(TargetTypes.NONE);
                        ViewGroup decorView = (ViewGroup) activity2.findViewById(android.R.id.content);
                        // The index equals the current child count, so the overlay is appended
                        // after, and drawn over, the existing content.
                        int indexChild = decorView.getChildCount();
                        TourView.setDrawer(showcaseView, new TourPainter(activity2.getResources()));
                        showcaseView.setTarget(new ViewTask(root.findViewById(R.id.words), 20));
                        showcaseView.setContentTitle(getString(R.string.count));
                        showcaseView.setContentText(getString(R.string.words));
                        showcaseView.setStyle(R.style.CustomShowcaseTheme);
                        View buttonView = LayoutInflater.from(activity2).inflate(R.layout.view_custom_button, showcaseView, false);
                        // The inflated view_custom_button layout must be a Button, or
                        // throwIllegalArgument is called.
                        if (!(buttonView instanceof Button)) {
                            Intrinsics.throwIllegalArgument("Attempted to replace showcase button with a layout which isn't a button");
                            return null;
                        }
                        TourView.setCustomButton(showcaseView, (Button) buttonView);
                        ShotTracker shotTracker = showcaseView.shotState;
                        // The end button's listener is attached only when shotTracker reports that
                        // this walkthrough has not been shown before.
                        if (!shotTracker.hasShot()) {
                            View endButton = showcaseView.endButton;
                            if (endButton != null) {
                                endButton.setOnClickListener(demoListener);
                            }
                            showcaseView.clickListenerSet = true;
                        }
                        decorView.addView(showcaseView, indexChild);
                        // An overlay that was already shown is added but hidden (8 is View.GONE).
                        // Otherwise it is redrawn if measured and faded in from alpha 0 to 1 over
                        // fadeInMillis.
                        if (shotTracker.hasShot()) {
                            showcaseView.setVisibility(8);
                        } else {
                            // updateBitmap runs only once the overlay has a nonzero measured width
                            // and height.
                            if ((showcaseView.getMeasuredHeight() > 0 ? showcaseView.getMeasuredWidth() > 0 : false)) {
                                showcaseView.updateBitmap();
                            }
                            ViewTask fadeTask = new ViewTask(showcaseView, 18);
                            ObjectAnimator duration = ObjectAnimator.ofFloat(showcaseView, "alpha", 0.0f, 1.0f).setDuration(showcaseView.fadeInMillis);
                            duration.addListener(new AnimatorHook(fadeTask, 8));
                            duration.start();
                        }
                        this.showcaseView = showcaseView;
                        showcaseView.setButtonText(getString(R.string.next));
                    }
                    FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(context);
                    this.analytics = firebaseAnalyticsInstance;
                    Bundle metricsbundle = new Bundle();
                    metricsbundle.putString("item_id", "Count Page");
                    metricsbundle.putString("item_name", "Count Page");
                    metricsbundle.putString("content_type", "page");
                    // Logs select_content with the standard item_id, item_name and content_type
                    // parameters.
                    firebaseAnalyticsInstance.a.e(metricsbundle, null, "select_content", false);
                    return root;
                }
                // Reached when the view model obtained above is null.
                Intrinsics.throwUninitializedPropertyAccessException("textViewModel");
                throw null;
            } else {
                throw new Exception("Invalid Activity");
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
