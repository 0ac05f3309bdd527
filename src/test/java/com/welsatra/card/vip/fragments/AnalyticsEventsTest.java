/*
 * Checks that the search screen reports to the analytics SDK. It must send a page view with its
 * title, and a search request with the keyword and the number of results the shown page lists.
 * named filters the SDK's recorded events by name, keeping their recorded order.
 */
package com.welsatra.card.vip.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.base.analytics.AnalyticsSDK;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.SearchActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J90: a screen's events reach the analytics SDK with their parameters. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {

    private static List<AnalyticsSDK.Event> named(String name) {
        return AnalyticsSDK.events().stream().filter(e -> e.name.equals(name)).collect(Collectors.toList());
    }

    @Test
    public void searchScreenReportsItsViewAndTheSearchWithItsResultCount() {
        SearchActivity s = SearchTest.openSearch("13900009001");
        assertTrue(named("page_view").stream().anyMatch(e -> "搜索页".equals(e.params.get("page_title"))));
        EditText box = s.findViewById(R.id.tv_title);
        box.requestFocus();
        // The shadow's focus is set as well, so the activity's current focus is the box when the
        // search action arrives.
        Shadows.shadowOf(s).setCurrentFocus(box);
        box.setText("耳机");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        int found = SearchTest.results(SearchTest.page(s)).size();

        // every platform's page searches; the one shown is Taobao's, and the others may answer later
        List<AnalyticsSDK.Event> shown = named("Search_Request").stream()
                .filter(e -> "淘宝".equals(e.params.get("platform"))).collect(Collectors.toList());
        // The last Taobao request is taken, as it matches the page being shown. Its result count
        // must equal the rows that page lists.
        AnalyticsSDK.Event search = shown.get(shown.size() - 1);
        assertEquals("耳机", search.params.get("key_word"));
        assertEquals(found, search.params.get("result_number"));
    }
}
