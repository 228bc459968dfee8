package com.renlanex.android.wordcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renlanex.android.wordcounter.ui.MainActivity;
import com.renlanex.android.wordcounter.ui.TextFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTextScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.navController);
        assertTrue(activity.navController.getCurrentFragment() instanceof TextFragment);
        assertEquals("Word Counter", activity.getActionBar().getTitle().toString());
    }
}
