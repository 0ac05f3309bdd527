package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search screen tags (zhy flow layout): hot keywords show; a tapped one goes into the history, whose tag searches it again. */
@RunWith(RobolectricTestRunner.class)
public class SearchTagsTest {

    @Test
    public void hotKeywordTapIsKeptAsHistoryTag() {
        Backend.get();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TaobaoSearchFragment fragment = new TaobaoSearchFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        CallResult.idleUntil(() -> fragment.fy_hot.getChildCount() == 2);
        assertEquals(2, fragment.fy_hot.getChildCount());
        assertEquals("坚果", ((TextView) fragment.fy_hot.getChildAt(1).findViewById(R.id.tv_tag)).getText().toString());
        assertEquals(0, fragment.fy_current.getChildCount());

        fragment.fy_hot.getChildAt(1).performClick();

        // the search screen opened again lists the history
        String[] searched = new String[1];
        TaobaoSearchFragment again = new TaobaoSearchFragment().setListener(keyword -> searched[0] = keyword);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        assertEquals(1, again.fy_current.getChildCount());
        again.fy_current.getChildAt(0).performClick();
        assertEquals("坚果", searched[0]);
    }
}
