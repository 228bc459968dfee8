/*
 * Stand-in for androidx.preference.PreferenceFragmentCompat: a fragment showing its preference
 * screen as a scrolling list of rows, one per preference in tree order (categories as headers).
 */
package androidx.preference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager preferenceManager;
    /** Set when the screen changed and the rows have to be built again. */
    public boolean needsUpdate;
    public boolean isStarted;
    /** Message 1 builds the rows. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                bindPreferences();
            }
        }
    };
    /** The list holding the rows, null while there is no view. */
    public LinearLayout listView;

    /** Builds the preference screen; called from onCreate. */
    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(requireContext());
        // Always passes a null root key, and the abstract method gets no saved state; the
        // library's onCreatePreferences(Bundle, String) receives the saved state and takes the
        // root key from the fragment arguments.
        onCreatePreferences(null);
    }

    /** A ScrollView around the vertical list of rows. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ScrollView scrollView = new ScrollView(requireContext());
        listView = new LinearLayout(requireContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (needsUpdate) {
            bindPreferences();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        if (needsUpdate) {
            bindPreferences();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    @Override
    public void onDestroyView() {
        handler.removeMessages(1);
        PreferenceScreen screen = preferenceManager.preferenceScreen;
        if (screen != null) {
            // Unbinds the rows; the next view builds them again.
            screen.onDetached();
            needsUpdate = true;
        }
        listView = null;
        super.onDestroyView();
    }

    /** Replaces the rows with one bound row per preference of the screen. Waits for the view. */
    public void bindPreferences() {
        if (listView == null) {
            return;
        }
        listView.removeAllViews();
        PreferenceScreen screen = preferenceManager.preferenceScreen;
        if (screen != null) {
            screen.addRows(listView);
        }
        needsUpdate = false;
    }

    /** The preference with this key on the screen, or null. */
    public <T extends Preference> T findPreference(CharSequence key) {
        if (preferenceManager == null || preferenceManager.preferenceScreen == null) {
            return null;
        }
        return preferenceManager.preferenceScreen.findPreference(key);
    }
}
