package com.welsatra.card.vip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.welsatra.card.vip.fragments.HomeFragment;
import com.welsatra.card.vip.fragments.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J08: the main screen's bottom tabs switch the shown fragment. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Fragment shown(MainActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    @Test
    public void tappingTheMineTabShowsMyFragmentInsteadOfHome() {
        Backend.get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity, HomeFragment.class).isVisible());

        RecyclerView tabs = activity.findViewById(R.id.rv_bottom_tab);
        tabs.measure(480, 100);
        tabs.layout(0, 0, 480, 100);
        tabs.getChildAt(4).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown(activity, MyFragment.class).isVisible());
        assertFalse(shown(activity, HomeFragment.class).isVisible());
    }
}
