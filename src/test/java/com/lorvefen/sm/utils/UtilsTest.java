/*
 * Robolectric tests for small helpers: the sign-in list stored in MMKV and cut to its last ten
 * entries, daily counters that reset when the stored day key is not today's, time formatting and
 * range checks, text spans split at fixed character offsets, grid item spacing, and an observer
 * that fails on create. The list and counter tests share MMKV's default instance, so what one
 * helper writes is what the next helper reads back. The counter test writes every key it checks
 * before asserting.
 */
package com.lorvefen.sm.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dylanc.longan.design.DataEmptyObserver;
import com.lorvefen.sm.model.StepSignInBean;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The utils helpers give what their comments say. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void signInListKeepsTheLastTenAndClears() {
        List<StepSignInBean> days = new ArrayList<>();
        // Eleven entries, one more than the list keeps. i % 2 == 0 marks even days as signed, so
        // day2, the first entry kept, reads back as signed.
        for (int i = 1; i <= 11; i++) {
            days.add(new StepSignInBean("day" + i, i % 2 == 0, i, i));
        }
        assertTrue(MMKVConfig.setSignInList(days));
        // the first entry left the caller's list; the count is the 10 entries written
        assertEquals(10, days.size());
        List<StepSignInBean> read = MMKVConfig.getSignInList();
        // Entries read back in the order written: index 0 is day2, and index 9 is day11, whose
        // data is 11.
        assertEquals(10, read.size());
        assertEquals("day2", read.get(0).getName());
        assertTrue(read.get(0).isSign());
        assertEquals(Integer.valueOf(11), read.get(9).getData());
        MMKVConfig.clearSignDataList();
        assertTrue(MMKVConfig.getSignInList().isEmpty());
        MMKVConfig.setSignInList(days);
        // Writing null after a full list leaves nothing stored, the same result as
        // clearSignDataList.
        MMKVConfig.setSignInList(null);
        assertTrue(MMKVConfig.getSignInList().isEmpty());
    }

    @Test
    public void dailyCountersLimitAndReset() {
        MMKV kv = MMKV.defaultMMKV();
        // With these counts, 4 leaves coin 1's bubble shown and 5 hides coin 4's.
        kv.encode(MMKVConfig.COIN_1_SIZE, 4);
        kv.encode(MMKVConfig.COIN_4_SIZE, 5);
        assertTrue(BubbleUtils.isCoin1View());
        assertFalse(BubbleUtils.isCoin4View());
        EarnUtils.setScanSize();
        EarnUtils.setScanSize();
        EarnUtils.setFreeCoinSize();
        WithUtils.setWithAdSize();
        assertEquals(2, EarnUtils.getScanSize());
        assertEquals(1, WithUtils.getWithAdSize());
        // same day: nothing resets
        kv.encode("Day", Calendar.getInstance().get(Calendar.YEAR) * 1000 + Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        // The stored day key is year * 1000 + day of year, so day 45 gives year * 1000 + 45. An
        // equal key means no reset.
        BubbleUtils.checkToday();
        assertFalse(BubbleUtils.isCoin4View());
        // another day: every daily counter goes back to 0 (the ad count is not daily)
        kv.encode("Day", 0);
        BubbleUtils.checkToday();
        assertTrue(BubbleUtils.isCoin4View());
        assertEquals(0, EarnUtils.getScanSize());
        assertEquals(0, EarnUtils.getFreeCoinSize());
        assertEquals(1, WithUtils.getWithAdSize());
    }

    @Test
    public void dateHelpers() {
        // 3725 s is 1 h 2 min 5 s. The hour is dropped and "02:05" is minutes and seconds.
        assertEquals("02:05", DateUtils.getMs(3725L));
        // null and negative input both give "00:00".
        assertEquals("00:00", DateUtils.getMs(null));
        assertEquals("00:00", DateUtils.getMs(-5L));
        for (int i = 0; i < 50; i++) {
            int n = DateUtils.getRandomNumber(10, 20);
            // The draw is checked as half-open, [10, 20).
            assertTrue(n >= 10 && n < 20);
        }
        java.util.Date a = new java.util.Date(1000), b = new java.util.Date(2000), c = new java.util.Date(3000);
        // The start bound counts as inside the range.
        assertTrue(DateUtils.belongCalendar(a, a, c));
        assertTrue(DateUtils.belongCalendar(b, a, c));
        assertFalse(DateUtils.belongCalendar(c, a, b));
        assertTrue(DateUtils.belong("00:00", "23:59"));
        assertTrue(DateUtils.timeCompare("00:00"));
        // A one-digit hour does not parse, so callers must pass two-digit HH:mm.
        assertThrows(DateTimeParseException.class, () -> DateUtils.timeCompare("8:30"));
        assertTrue(DateUtils.getToday().matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void spansSplitAtFixedOffsets() {
        SpannableString price = HtmlTextUtils.getCpDetailPriceByColorAndSize("Total$12");
        AbsoluteSizeSpan[] sizes = price.getSpans(0, price.length(), AbsoluteSizeSpan.class);
        // Sizes split after "Total" (offset 5): 12 before, 22 after. Colours split one character
        // earlier, at offset 4.
        assertEquals(12, sizes[0].getSize());
        assertEquals(5, price.getSpanEnd(sizes[0]));
        assertEquals(22, sizes[1].getSize());
        ForegroundColorSpan[] colors = price.getSpans(0, price.length(), ForegroundColorSpan.class);
        assertEquals(0xFF767676, colors[0].getForegroundColor());
        assertEquals(4, price.getSpanEnd(colors[0]));
        assertEquals(0xFFFFFFFF, colors[1].getForegroundColor());
        SpannableString coins = HtmlTextUtils.getRedeemCoinsByColor("Redeem coins: 100");
        // The second colour starts at the fixed offset 13, which in this text is the space before
        // "100".
        assertEquals(13, coins.getSpanStart(coins.getSpans(0, coins.length(), ForegroundColorSpan.class)[1]));
        // "short" has 5 characters, fewer than the fixed offset, so setting the span throws.
        assertThrows(IndexOutOfBoundsException.class, () -> HtmlTextUtils.getRedeemCoinsByColor("short"));
    }

    @Test
    public void gridSpacingIsEqualBetweenColumns() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(v) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 6; }
        });
        // An exact 300x300 size lays out all six items in two rows, so getChildAt finds positions
        // 0 to 3.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
        // With edges and spacing 30 over 3 columns, left = 30 - col*10 and right = (col+1)*10.
        // Each column gets 40, and the first row also gets top 30.
        int[][] withEdge = {{30, 10, 30}, {20, 20, 30}, {10, 30, 30}, {30, 10, 0}};
        // Without edges, left = col*10 and right = 30 - (col+1)*10, so each column gets 20. Only
        // rows after the first (position 3 on) get top 30.
        int[][] noEdge = {{0, 20, 0}, {10, 10, 0}, {20, 0, 0}, {0, 20, 30}};
        for (int i = 0; i < 4; i++) {
            Rect r = new Rect();
            new SpaceItemDecoration(3, 30, true).getItemOffsets(r, list.getChildAt(i), list, new RecyclerView.State());
            assertArrayEquals(withEdge[i], new int[]{r.left, r.right, r.top});
            r = new Rect();
            new SpaceItemDecoration(3, 30, false).getItemOffsets(r, list.getChildAt(i), list, new RecyclerView.State());
            assertArrayEquals(noEdge[i], new int[]{r.left, r.right, r.top});
        }
    }

    @Test
    public void dataEmptyObserverThrowsOnCreate() {
        // getLifecycle answers null, and that is enough for onCreate to throw.
        LifecycleOwner owner = () -> null;
        assertThrows(NullPointerException.class, () -> new DataEmptyObserver().onCreate(owner));
    }
}
