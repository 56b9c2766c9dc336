/*
 * Robolectric tests of SlotMachineActivity. One test spins through the button and advances the
 * fake clock until the reels stop. The other calls SpinCallback directly with chosen stopped
 * symbols to check the payouts. Plays left are read from the MMKV key SlotRemainingTimes and from
 * the times view, and coins from DataHelper.
 */
package com.galbelix.mkfeature.slotMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galbelix.makemoneysdk.model.DataHelper;
import com.galbelix.mkfeature.slotMachine.view.SlotMachineView;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import callbacks.SpinCallback;
import slotbinding.SlotMachineBinding;

/** A spin with plays left stops the reels and pays by the result; none left falls back. */
@RunWith(RobolectricTestRunner.class)
public class SlotMachineTest {

    private static ActivityController<SlotMachineActivity> start() {
        // The flag is stored before the activity is built, and the idle runs work posted during
        // setup.
        MMKV.defaultMMKV().encode("isNonOrganic", true);
        ActivityController<SlotMachineActivity> controller = Robolectric.buildActivity(SlotMachineActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void spinStopsReelsPaysAndUsesAPlay() {
        ActivityController<SlotMachineActivity> controller = start();
        SlotMachineActivity activity = controller.get();
        SlotMachineBinding binding = activity.getBinding();
        SlotMachineView slot = binding.getSlotView();
        assertEquals("8", binding.getTimesView().getText().toString());

        binding.getSpinButton().performClick();
        assertTrue(slot.isSpinning());
        // Advancing the paused looper's clock by 5 seconds runs all delayed work due in that span,
        // which must include the reels stopping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(slot.isSpinning());
        assertEquals("7", binding.getTimesView().getText().toString());
        // At least 10 because, by the payout table noted in the second test, even no match pays
        // 10.
        assertTrue(DataHelper.INSTANCE.getCoins() >= 10);
        assertEquals(String.valueOf(DataHelper.INSTANCE.getCoins()), binding.getCoinsView().getText());

        // no plays left: the ad fallback (never filled) instead of a spin
        MMKV.defaultMMKV().putInt("SlotRemainingTimes", 0);
        binding.getSpinButton().performClick();
        assertFalse(slot.isSpinning());

        binding.getRulesButton().performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        binding.getCloseButton().performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void rewardFollowsTheStoppedSymbols() {
        SlotMachineActivity activity = start().get();
        // config_slot_machine.json: three of symbol 1 pay 1000, a pair 50, no match 10
        new SpinCallback(activity, 14).invoke(new int[]{1, 1, 1});
        assertEquals(1000.0, DataHelper.INSTANCE.getCoins(), 0);
        new SpinCallback(activity, 14).invoke(new int[]{2, 4, 2});
        assertEquals(1050.0, DataHelper.INSTANCE.getCoins(), 0);
        new SpinCallback(activity, 14).invoke(new int[]{0, 1, 2});
        assertEquals(1060.0, DataHelper.INSTANCE.getCoins(), 0);
        assertEquals(5, MMKV.defaultMMKV().getInt("SlotRemainingTimes", 8));
        assertEquals("5", activity.getBinding().getTimesView().getText().toString());
    }
}
