/*
 * Robolectric tests for the settings screen, the feedback form and the coin exchange screen. The
 * test instance subscribes itself to EventBus and appends each SwitchFragmentEvent position and
 * NumberConfig state it receives to events, in arrival order. A test registers, acts and compares
 * that list, and the @After hook unregisters the instance after every test. Helpers host a
 * fragment in a bare activity, read the current snackbar text, and describe the next started
 * activity as its class name plus any "webUrl" extra. Coin and money balances go through
 * CoinsUtils and MMKV, so values written in one step are read by screens built later in the same
 * test.
 */
package com.lorvefen.sm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.lorvefen.sm.utils.AppState;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galbelix.makemoneysdk.model.SwitchFragmentEvent;
import com.galbelix.mkfeature.scratchCard.ScratchCardActivity;
import com.galbelix.mkfeature.slotMachine.SlotMachineActivity;
import com.lorvefen.sm.R;
import com.lorvefen.sm.utils.CoinsUtils;
import com.lorvefen.sm.utils.NumberConfig;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import home.MineFragment;

/** Settings routes, feedback form, coins to money. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCoinsTest {

    /**
     * Both subscriber methods write into this one list, so a test can check the order of events of
     * different types.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(SwitchFragmentEvent event) {
        events.add(event.position);
    }

    @Subscribe
    public void on(NumberConfig event) {
        events.add(event.getState());
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** Hosts a fragment in a bare activity, as a home tab is hosted. */
    public static Activity host(Fragment fragment) {
        // setup takes the bare activity through resume; commitNow attaches the fragment
        // synchronously, and idling the main looper then runs anything it posted.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String snackbar(Activity activity) {
        // Idling first lets a just-shown snackbar be added to the window; null means no snackbar
        // text view was found.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Expects an activity to have been started; the result is, for example, the WebActivity
        // class name, a space, then its "webUrl" extra.
        return intent.getComponent().getClassName() + (intent.hasExtra("webUrl") ? " " + intent.getStringExtra("webUrl") : "");
    }

    @Test
    public void settingsRoutesEveryControlAndKeepsLabelsCurrent() {
        MMKV.defaultMMKV().encode("isNonOrganic", true);
        // The label check below expects the balance to read exactly "25300".
        CoinsUtils.addCoinsNumber(25300);
        Activity tab = host(new MineFragment());
        tab.findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(), started(tab));

        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(2131231337).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.try_it).getVisibility());
        assertEquals("25300", ((TextView) activity.findViewById(R.id.coin_layout)).getText().toString());
        // Parallel arrays: control i must start targets[i], and each click pops one intent, so the
        // two orders must match.
        int[] ids = {R.id.feedback, R.id.privacy, R.id.disalaimer, R.id.coin_layout, R.id.lh_btn, R.id.lh_btn_3};
        String[] targets = {FeedBackActivity.class.getName(), WebActivity.class.getName() + " https://app.example/privacy",
                WebActivity.class.getName() + " https://app.example/terms", MyCoinActivity.class.getName(),
                SlotMachineActivity.class.getName(), ScratchCardActivity.class.getName()};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(activity.findViewById(ids[i]).getHeight() > 0); // laid out on the default screen
            activity.findViewById(ids[i]).performClick();
            assertEquals(targets[i], started(activity));
        }
        // labels read again on resume
        CoinsUtils.addMoneyNumber(7);
        controller.pause().resume();
        // After 7 money is added, the label must read "7" once the screen has resumed.
        assertEquals("7", ((TextView) activity.findViewById(R.id.money)).getText().toString());

        // Registering only now keeps setup events out of the list: the money tap is expected to
        // post 4, the shop tap 3, and each tap finishes its screen.
        EventBus.getDefault().register(this);
        activity.findViewById(R.id.money).performClick();
        assertTrue(activity.isFinishing());
        SettingActivity other = Robolectric.buildActivity(SettingActivity.class).setup().get();
        other.findViewById(R.id.shop).performClick();
        assertTrue(other.isFinishing());
        assertEquals(Arrays.asList(4, 3), events);

        MMKV.defaultMMKV().encode("isNonOrganic", false);
        // With the flag false, a new settings screen hides both promoted entries.
        SettingActivity organic = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, organic.findViewById(2131231337).getVisibility());
        assertEquals(View.GONE, organic.findViewById(R.id.try_it).getVisibility());
        organic.findViewById(R.id.back).performClick();
        assertTrue(organic.isFinishing());
    }

    @Test
    public void feedbackNeedsAllFieldsAndTitleTapsOpenTheDialogEveryNinth() {
        // The title-tap counter is static in AppState, so it is reset here; otherwise taps from
        // earlier tests would shift which tap opens the dialog.
        AppState.feedbackTitleTaps = 0;
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.findViewById(R.id.submit).performClick();
        // Submitting with empty fields shows "Please input" and keeps the form open.
        assertEquals("Please input", snackbar(activity));
        assertFalse(activity.isFinishing());

        List<Integer> opened = new ArrayList<>();
        // After each of 19 taps, the dialog fragment tagged "javaClass" is looked for and
        // dismissed at once so a later tap can show it again; it must appear on taps 1, 10 and 19,
        // the first tap and every ninth after it.
        for (int tap = 1; tap <= 19; tap++) {
            activity.findViewById(R.id.title).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("javaClass");
            if (dialog != null) {
                opened.add(tap);
                ((DialogFragment) dialog).dismissNow();
            }
        }
        assertEquals(Arrays.asList(1, 10, 19), opened);

        activity.contentInput.setText("It scans fast");
        activity.contactInput.setText("me@example.com");
        activity.titleInput.setText("Praise");
        // Advances the main looper clock five seconds before the filled-in submit, which must show
        // "success" and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.findViewById(R.id.submit).performClick();
        assertEquals("success", snackbar(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exchangeTurnsWholeTenThousandsOfCoinsIntoMoney() {
        // Writes the balance straight into MMKV under CoinsUtils.COINS_NUMBER; 25300 / 10000 gives
        // 2 whole units, shown as "2".
        MMKV.defaultMMKV().encode(CoinsUtils.COINS_NUMBER, 25300);
        EventBus.getDefault().register(this);
        MyCoinActivity activity = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        assertEquals("25300", ((TextView) activity.findViewById(R.id.coins)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.money_number)).getText().toString());
        View exchange = activity.findViewById(R.id.exchange);
        // Full alpha marks the exchange button as enabled.
        assertEquals(1f, exchange.getAlpha(), 0f);
        exchange.performClick();
        // Exchange moves 2 into money, leaves 25300 - 2 * 10000 = 5300 coins, posts 2 then 1 to
        // the subscribers, and finishes.
        assertEquals(2, CoinsUtils.getMoneyNumber());
        assertEquals(5300, CoinsUtils.getCoinsNumber());
        assertEquals(Arrays.asList(2, 1), events);
        assertTrue(activity.isFinishing());

        // 5300 coins: nothing to exchange, dimmed and not clickable
        MyCoinActivity poor = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        // The new screen reads the 5300 left; 5300 / 10000 = 0, so the button is dimmed to 0.5 and
        // not clickable.
        assertEquals("0", ((TextView) poor.findViewById(R.id.money_number)).getText().toString());
        assertEquals(0.5f, poor.findViewById(R.id.exchange).getAlpha(), 0f);
        assertFalse(poor.findViewById(R.id.exchange).isClickable());
    }
}
