/*
 * Drives the timeline and note-search screens through the running app under Robolectric. Each test
 * stores weights, drinks or fasts through HistoryTest's static helpers, opens a screen with Host,
 * and reads the RecyclerView rows its fragment shows. Host.settle follows anything that posts
 * work, such as a SearchView query change or an EventBus event, so the lists are rebuilt before
 * they are read. The types helper turns the adapter's view types into one string, so a whole row
 * order is checked in one assertion.
 */
package com.welvetia.ifasting.history;

import static com.welvetia.ifasting.history.HistoryTest.at;
import static com.welvetia.ifasting.history.HistoryTest.fragment;
import static com.welvetia.ifasting.history.HistoryTest.rows;
import static com.welvetia.ifasting.history.HistoryTest.storeDrink;
import static com.welvetia.ifasting.history.HistoryTest.storeFast;
import static com.welvetia.ifasting.history.HistoryTest.storeWeight;
import static com.welvetia.ifasting.history.HistoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.OperationType;
import com.welvetia.ifasting.event.WeightEntityUpdated;
import com.welvetia.ifasting.ui.drink.DrinkActivity;
import com.welvetia.ifasting.ui.result.ResultActivity;
import com.welvetia.ifasting.ui.search.SearchActivity;
import com.welvetia.ifasting.ui.search.fragment.SearchFragment;
import com.welvetia.ifasting.ui.timeline.TimelineActivity;
import com.welvetia.ifasting.ui.timeline.fragment.TimelineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** T1: the timeline; Q1: searching the fasts' notes from history. */
@RunWith(RobolectricTestRunner.class)
public class TimelineSearchTest {

    /** T1: entries grouped under one header a day, newest first; a drink row opens that day. */
    @Test
    public void timelineGroupsByDayNewestFirst() throws Exception {
        // The entries fall on three days: two on the base day, one a day earlier and one three
        // days earlier, so three day headers are expected.
        Calendar today = at(0, 30, 0);
        Calendar drinks = at(0, 40, 0);
        Calendar yesterday = at(8, 0, 0);
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar earlier = at(7, 0, 0);
        earlier.add(Calendar.DAY_OF_MONTH, -3);
        storeWeight(70f, today);
        storeDrink(drinks, 2);
        storeFast(yesterday, 16, "");
        storeWeight(71f, earlier);
        Activity timeline = Host.open(Host.launch(), "TimelineActivity");
        assertTrue(timeline instanceof TimelineActivity);

        RecyclerView list = rows(timeline, TimelineFragment.class, R.id.recyclerview);
        // Read with the assertions below, 0 is a day header, 2 the drink row, 3 a weight and 1 a
        // fast: the newest day comes first with its header, drinks and weight, then the previous
        // day with its fast, then the oldest day with its weight.
        assertEquals("0 2 3 0 1 0 3", types(list));
        // The newest day's header shows the "now" string rather than a date.
        assertEquals(timeline.getString(R.string.str_now), text(list.getChildAt(0), R.id.textview_timeline_header));
        assertEquals(timeline.getString(R.string.str_drink_water) + " \u2022 2x",
                text(list.getChildAt(1), R.id.textview_intaketitle));
        assertEquals("500 ml", text(list.getChildAt(1), R.id.textview_intaketotal));
        assertEquals("70 kg", text(list.getChildAt(2), R.id.textview_weight));
        // Children 4 and 6 are the rows after the second and third headers; getChildAt only
        // reaches laid-out views, so these indexes hold only while all seven rows are on screen.
        assertEquals("16 hours", text(list.getChildAt(4), R.id.textview_fastingtotal));
        assertEquals("71 kg", text(list.getChildAt(6), R.id.textview_weight));

        // Clicking the drink row starts another activity instead of changing the timeline; the
        // shadow records that intent rather than launching it.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(timeline).getNextStartedActivity();
        assertEquals(DrinkActivity.class.getName(), next.getComponent().getClassName());
        // The Params travel inside a nested Bundle, so the test takes the first key at each level
        // rather than naming it.
        Bundle bundle = next.getExtras().getBundle(next.getExtras().keySet().iterator().next());
        // The class loader must be set before getParcelable, or the Bundle cannot unparcel the
        // app's own Params class.
        bundle.setClassLoader(DrinkActivity.Params.class.getClassLoader());
        DrinkActivity.Params params = bundle.getParcelable(bundle.keySet().iterator().next());
        // The day to open is carried as the drink's own time in milliseconds.
        assertEquals(drinks.getTimeInMillis(), params.getTimeInMillis());
    }

    /** With nothing stored the timeline says so; a drink day without drinks is left out; events reload. */
    @Test
    public void timelineEmptyStateAndReload() throws Exception {
        // The zero-drink entry is stored before launch, so the very first load already sees it and
        // must still report no data.
        storeDrink(at(9, 0, 0), 0);
        Activity timeline = Host.open(Host.launch(), "TimelineActivity");
        View view = fragment(timeline, TimelineFragment.class).requireView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.textview_timeline_nodata).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.progressbar).getVisibility());
        // Empty means all three at once: the placeholder visible, the progress bar gone and the
        // adapter at zero items.
        assertEquals(0, rows(timeline, TimelineFragment.class, R.id.recyclerview).getAdapter().getItemCount());

        // The weight is stored after the screen is open, so it can only appear through a reload.
        String id = storeWeight(68.5f, at(6, 0, 0));
        // Posting the update on the default bus is what makes the open fragment reload; without
        // settle the checks would run before the posted work.
        EventBus.getDefault().post(new WeightEntityUpdated(OperationType.CREATE, id));
        Host.settle();
        assertEquals(View.GONE, view.findViewById(R.id.textview_timeline_nodata).getVisibility());
        RecyclerView list = rows(timeline, TimelineFragment.class, R.id.recyclerview);
        // One header and one weight row, so the zero-drink entry still adds no row.
        assertEquals("0 3", types(list));
        assertEquals("68.5 kg", text(list.getChildAt(1), R.id.textview_weight));
    }

    /** Q1: history's search lists the fasts whose notes hold the word and opens one; empty shows none. */
    @Test
    public void searchNotesFromHistory() throws Exception {
        // Three fasts on consecutive days; only the oldest note contains "walk", and the newest
        // has an empty note.
        Calendar day = at(6, 0, 0);
        day.add(Calendar.DAY_OF_MONTH, -2);
        storeFast(day, 16, "Long walk after breakfast");
        day.add(Calendar.DAY_OF_MONTH, 1);
        storeFast(day, 18, "headache");
        storeFast(at(1, 0, 0), 14, "");
        Activity history = Host.open(Host.launch(), "HistoryActivity");

        // Search is reached from the history menu; Host.follow returns the activity that this
        // click started.
        shadowOf(history).clickMenuItem(R.id.menu_search);
        Activity search = Host.follow(history);
        assertTrue(search instanceof SearchActivity);
        SearchView field = search.findViewById(R.id.searchview);
        // With submit false the list must react to the typed text alone, without a submit action.
        field.setQuery("walk", false);
        Host.settle();
        RecyclerView list = rows(search, SearchFragment.class, R.id.recyclerview);
        // Exactly one match, recognised by its 16-hour total.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("16 hours", text(list.getChildAt(0), R.id.textview_fastingtotal));

        list.getChildAt(0).performClick();
        Activity result = Host.follow(search);
        assertTrue(result instanceof ResultActivity);
        // The screen text is the failure message, so a missing note shows what was displayed
        // instead.
        assertTrue(Host.screen(result), Host.screen(result).contains("Long walk after breakfast"));

        // Clearing the query empties the list rather than listing every fast.
        field.setQuery("", false);
        Host.settle();
        assertEquals(0, rows(search, SearchFragment.class, R.id.recyclerview).getAdapter().getItemCount());
    }

    /** Matching ignores case and surrounding spaces and lists newest first; no match lists nothing. */
    @Test
    public void searchIgnoresCaseAndSpaces() throws Exception {
        // An older fast five days back and a newer one a day back, each with "tea" in a different
        // case inside its note.
        Calendar older = at(6, 0, 0);
        older.add(Calendar.DAY_OF_MONTH, -5);
        storeFast(older, 16, "tea helped");
        Calendar newer = at(6, 0, 0);
        newer.add(Calendar.DAY_OF_MONTH, -1);
        storeFast(newer, 20, "Green TEA only");
        Activity search = Host.open(Host.open(Host.launch(), "HistoryActivity"), "SearchActivity");
        SearchView field = search.findViewById(R.id.searchview);

        // Leading and trailing spaces and mixed case in the query must still match both notes.
        field.setQuery("  Tea ", false);
        Host.settle();
        RecyclerView list = rows(search, SearchFragment.class, R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // The 20-hour fast from one day back comes first, which is what newest first means here.
        assertEquals("20 hours", text(list.getChildAt(0), R.id.textview_fastingtotal));
        assertEquals("16 hours", text(list.getChildAt(1), R.id.textview_fastingtotal));

        field.setQuery("coffee", false);
        Host.settle();
        assertEquals(0, rows(search, SearchFragment.class, R.id.recyclerview).getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------------------------------

    private static String types(RecyclerView list) {
        // Joins every adapter view type with single spaces; for example types 0 and 3 give "0 3",
        // and an empty adapter gives an empty string.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(i == 0 ? "" : " ").append(list.getAdapter().getItemViewType(i));
        }
        return out.toString();
    }
}
