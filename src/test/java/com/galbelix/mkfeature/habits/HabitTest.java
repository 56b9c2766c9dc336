/*
 * Robolectric tests drive the habit screens: a TaskFragment in a bare AppCompatActivity,
 * HabitsActivity and TodayProgressActivity. Each test taps views and idles the paused main looper
 * so posted fragment work finishes. It then checks labels, adapter items and stored state in MMKV,
 * HabitsRepository and DataUtils. Every test assigns controller, which tearDown runs down before
 * restoring Lottie's static executor.
 */
package com.galbelix.mkfeature.habits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.galbelix.mkfeature.R;
import com.galbelix.mkfeature.model.MultiHabit;
import com.lorvefen.sm.activity.TodayProgressActivity;
import com.lorvefen.sm.model.HabitDataBean;
import com.lorvefen.sm.utils.DataUtils;
import com.lorvefen.sm.utils.DateUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Executor;

import adapters.HabitsAdapter;
import adapters.HabitsProgressAdapter;
import event.GiftClaimedEvent;
import event.HabitSignedEvent;
import home.TaskFragment;
import repository.HabitsRepository;

/** The task tab's habit progress, HabitsActivity and TodayProgressActivity. */
@RunWith(RobolectricTestRunner.class)
public class HabitTest {
    /**
     * Lottie's executor is static, so the original is kept here for tearDown to restore after a
     * test swaps in an inline one; later tests then load animations as before.
     */
    private static final Executor LOTTIE = LottieTask.EXECUTOR;
    private ActivityController<?> controller;
    /**
     * Incremented only while this instance is registered on EventBus, which the first test limits
     * to the gift clicks.
     */
    public int claims;

    @Subscribe
    public void onClaim(GiftClaimedEvent event) {
        claims++;
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        LottieTask.EXECUTOR = LOTTIE;
    }

    private static void idle() {
        // Runs every task already queued on Robolectric's paused main looper, such as fragment
        // commits and dialog shows, which would otherwise still be pending at the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1000 by 4000 makes the RecyclerView bind its view holders;
        // an unbound position gives null, and the return line then throws NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void taskTabSignsHabitsAndTheGiftIsClaimedOnce() {
        MMKV.defaultMMKV().encode("isNonOrganic", true);
        // Loads Lottie compositions inline on the test thread, so the gift is ready without
        // background threads.
        LottieTask.EXECUTOR = Runnable::run;
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = (AppCompatActivity) controller.get();
        TaskFragment tab = new TaskFragment();
        // commitNow attaches the tab at once; the idle after it runs the tab's queued child
        // transactions, after which the fragment tagged bg1 exists.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        HabitsProgressFragment bg1 = (HabitsProgressFragment) tab.getChildFragmentManager().findFragmentByTag("bg1");
        View root = bg1.requireView();
        RecyclerView grid = root.findViewById(R.id.recyclerview);
        LottieAnimationView gift = root.findViewById(R.id.lottie_gift);
        gift.onVisibilityAggregated(true); // what a shown window tells it (Robolectric's stays GONE)
        assertEquals("已打卡 0/20", text(root, R.id.tv_progress));
        assertEquals(20, grid.getAdapter().getItemCount());

        // Tapping position 2 shows a HabitsDialog in bg1's child fragment manager, tagged with the
        // dialog's class name.
        row(grid, 2).performClick();
        idle();
        HabitsDialog dialog = (HabitsDialog) bg1.getChildFragmentManager().findFragmentByTag(HabitsDialog.class.getName());
        assertEquals("Wash&Brush", text(dialog.requireView(), R.id.tv_name));
        dialog.requireView().findViewById(R.id.btn_sign).performClick();
        idle();
        assertEquals("已打卡 1/20", text(root, R.id.tv_progress));
        assertTrue(((HabitsProgressAdapter) grid.getAdapter()).getItem(2).sign);
        assertTrue(row(grid, 2).isSelected());
        assertTrue(HabitsRepository.INSTANCE.habits().get(2).sign); // stored: a new screen counts it
        assertFalse(gift.isAnimating());

        // signed again: nothing counts; every other habit signed: at 20 the gift shows and animates until claimed
        row(grid, 2).performClick();
        idle();
        // The reference from the first tap is not reused; the dialog now showing is fetched by its
        // tag.
        dialog = (HabitsDialog) bg1.getChildFragmentManager().findFragmentByTag(HabitsDialog.class.getName());
        dialog.requireView().findViewById(R.id.btn_sign).performClick();
        idle();
        assertEquals("已打卡 1/20", text(root, R.id.tv_progress));
        // Posts a HabitSignedEvent for each of the 19 other indexes; the counter is read right
        // after without idling, so handling must finish inside each post call.
        for (int i = 0; i < 20; i++) {
            if (i != 2) {
                EventBus.getDefault().post(new HabitSignedEvent(i));
            }
        }
        assertEquals("已打卡 20/20", text(root, R.id.tv_progress));
        assertTrue(gift.isAnimating());
        // Draws the gift's current frame into a 48 by 48 bitmap; an opaque centre pixel, alpha
        // 255, shows the frame is really drawn and not only flagged as animating.
        Bitmap shown = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        gift.getDrawable().setBounds(0, 0, 48, 48);
        gift.getDrawable().draw(new Canvas(shown));
        assertEquals(255, Color.alpha(shown.getPixel(24, 24)));
        // Registering only around the clicks makes claims count exactly these taps; the expected 1
        // means the second tap posts no further GiftClaimedEvent.
        EventBus.getDefault().register(this);
        gift.performClick();
        gift.performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(1, claims);
        assertFalse(gift.isAnimating());
        assertTrue(MMKV.defaultMMKV().getBoolean("ReceiveGiftCash", false));
    }

    @Test
    public void habitsActivityRowsAndCorrectButtonCountInItsFragment() {
        controller = Robolectric.buildActivity(HabitsActivity.class).setup();
        HabitsActivity activity = (HabitsActivity) controller.get();
        RecyclerView rows = activity.findViewById(R.id.recyclerview);
        HabitsAdapter adapter = (HabitsAdapter) rows.getAdapter();
        // default schedule: 5 sections of 20 habits; LINE+SECTION per section, leading LINE dropped
        assertEquals(20 + 2 * 5 - 1, adapter.getItemCount());
        // Five ITEMs follow the first SECTION, so position 6 is the next LINE and position 7 is
        // the second section's header, checked below as Noon.
        int[] types = {MultiHabit.SECTION, MultiHabit.ITEM, MultiHabit.ITEM, MultiHabit.ITEM, MultiHabit.ITEM,
                MultiHabit.ITEM, MultiHabit.LINE, MultiHabit.SECTION, MultiHabit.ITEM};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
        }
        assertEquals("Noon", text(row(rows, 7), R.id.tv_section));

        HabitsProgressFragment fragment = (HabitsProgressFragment) activity.getSupportFragmentManager().findFragmentByTag("habitActivity");
        // rows 2 and 8: the 2nd habit of the first section and the first of the second
        row(rows, 2).findViewById(R.id.btn_correct).performClick();
        row(rows, 8).findViewById(R.id.btn_correct).performClick();
        assertEquals("已打卡 2/20", text(fragment.requireView(), R.id.tv_progress));
        row(rows, 2).findViewById(R.id.btn_correct).performClick(); // already marked: the count stays
        assertEquals("已打卡 2/20", text(fragment.requireView(), R.id.tv_progress));
        // the fragment marks the row's habit in its own list; tapping a habit opens nothing here
        RecyclerView grid = fragment.requireView().findViewById(R.id.recyclerview);
        HabitsProgressAdapter marks = (HabitsProgressAdapter) grid.getAdapter();
        assertTrue(marks.getItem(1).sign);
        assertFalse(marks.getItem(2).sign);
        assertTrue(marks.getItem(5).sign);
        row(grid, 0).performClick();
        assertNull(fragment.getChildFragmentManager().findFragmentByTag(HabitsDialog.class.getName()));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void todayProgressCountsDoneEntriesAndSignsTheTappedHabit() {
        // Morning holds Wake Up, with state 3 and no date, and Stretch, with state 0 dated another
        // day; Noon's Lunch has state 0 dated today.
        HabitDataBean morning = new HabitDataBean();
        morning.setTitle("Morning");
        morning.setDataBeans(Arrays.asList(new HabitDataBean.DataBean(1, "Wake Up", 8.0, "00:00-23:59", "", 3),
                new HabitDataBean.DataBean(2, "Stretch", 9.0, "00:00-23:59", "2000-01-01", 0)));
        HabitDataBean noon = new HabitDataBean();
        noon.setTitle("Noon");
        noon.setDataBeans(Arrays.asList(new HabitDataBean.DataBean(3, "Lunch", 11.5, "11:00-11:30", DateUtils.getToday(), 0)));
        DataUtils.saveHabitLists(Arrays.asList(morning, noon));

        controller = Robolectric.buildActivity(TodayProgressActivity.class).setup();
        TodayProgressActivity activity = (TodayProgressActivity) controller.get();
        // Stretch was done on another day, so it comes back reset: 1 of 3 done
        assertEquals("1/3", activity.progressText.getText().toString());
        // The grid flattens all three entries; the one done entry sits at position 2 and is
        // selected, while Morning's row counts none of its two entries.
        assertEquals(3, activity.habitGrid.getAdapter().getItemCount());
        assertTrue(row(activity.habitGrid, 2).isSelected());
        assertEquals("0/2", text(row(activity.habitList, 0), com.lorvefen.sm.R.id.tv_progress));
        // A grid tap only toasts the entry's title and time range; no snackbar shows.
        row(activity.habitGrid, 0).performClick();
        assertEquals("Wake Up 00:00-23:59", ShadowToast.getTextOfLatestToast());
        assertNull(snackbar(activity));

        // tapping Morning signs its entries whose range holds now: all done, stored, gift snackbar
        row(activity.habitList, 0).performClick();
        assertEquals("3/3", activity.progressText.getText().toString());
        assertEquals("2/2", text(row(activity.habitList, 0), com.lorvefen.sm.R.id.tv_progress));
        // Stretch, Morning's index 1, is read back through DataUtils to prove the sign was stored.
        assertEquals(0, DataUtils.getHabitLists().get(0).getDataBeans().get(1).getState());
        assertEquals("大礼包可以领取了", snackbar(activity));
        activity.findViewById(com.lorvefen.sm.R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    private static String snackbar(Activity activity) {
        // Idles first so a posted snackbar is attached; null means no snackbar text view is in the
        // decor view.
        idle();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
