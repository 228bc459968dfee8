/*
 * onClick requires owner to be the MainActivity; it restarts the consent request and passes a
 * callback that ignores the status and returns Unit.
 */
package com.google.android.material.datepicker;

import android.view.View;

import com.renlanex.android.wordcounter.ui.MainActivity;

import kotlin.Unit;

/**
 * Click listener picked by kind (obfuscated name kept). Kind 1 is the "Configure" action of the
 * support-with-ads bar: it opens the consent privacy-options form again.
 */
public final class m_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public m_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) owner).requestConsentInfo(status -> Unit.INSTANCE);
    }
}
