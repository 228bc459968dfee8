/*
 * Stand-in for androidx.preference.EditTextPreference: one string value edited in an
 * android.app.AlertDialog holding an EditText.
 */
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

public final class EditTextPreference extends Preference {
    public String text;
    /** The dialog and its EditText of the last click, for tests. */
    public AlertDialog dialog;
    public EditText editText;

    public EditTextPreference(Context context) {
        super(context);
    }

    public String getText() {
        return text;
    }

    /** Stores the text and shows it in the row. */
    public void setText(String text) {
        this.text = text;
        persistString(text);
        notifyChanged();
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        text = getPersistedString((String) defaultValue);
    }

    /** Shows the text for editing; OK stores it if the change listener accepts it. */
    @Override
    protected void onClick() {
        // This builds its dialog directly, while the real onClick has the PreferenceManager show a
        // dialog fragment.
        editText = new EditText(context);
        editText.setId(android.R.id.edit);
        editText.setText(text);
        final EditText input = editText;
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    String entered = input.getText().toString();
                    if (callChangeListener(entered)) {
                        setText(entered);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }
}
