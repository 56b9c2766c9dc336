/*
 * Robolectric test of ScratchCardActivity with native graphics, so the card's foreground mask
 * holds real pixels whose alpha shows covered (255) or scratched (0). Synthetic finger strokes
 * scratch the mask. The test then checks the play count in the view and in MMKV, the reward
 * dialog, the coins in DataHelper, and that the mask is covered again after the claim.
 */
package com.galbelix.mkfeature.scratchCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.galbelix.makemoneysdk.model.DataHelper;
import com.galbelix.mkfeature.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import databinding.ActivityScratchCardBinding;
import dialog.RewardDialog;

/** Scratching past 40 % takes a play and pays through the reward dialog; the card is covered again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchCardTest {

    /** One finger stroke across the card at height y. */
    private static void stroke(FrameLayout card, float y) {
        // All four events share one down time, and their event times step by 10 ms: DOWN at the
        // left edge, MOVE to the middle and then the right edge, UP at the right edge.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {0, card.getWidth() / 2f, card.getWidth(), card.getWidth()};
        for (int i = 0; i < actions.length; i++) {
            card.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], y, 0));
        }
        // Lets work posted to the main looper, such as opening the reward dialog, finish before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int alphaAt(FrameLayout card, int x, int y) {
        // Assumes the foreground is a BitmapDrawable; anything else throws ClassCastException
        // here.
        Bitmap mask = ((BitmapDrawable) card.getForeground()).getBitmap();
        return Color.alpha(mask.getPixel(x, y));
    }

    @Test
    public void scratchPastThresholdPaysAndResetCoversAgain() {
        MMKV.defaultMMKV().encode("isNonOrganic", true);
        ScratchCardActivity activity = Robolectric.buildActivity(ScratchCardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityScratchCardBinding binding = activity.getBinding();
        FrameLayout card = binding.getFlCard();
        assertEquals("8", binding.getTvRemainingTimes().getText().toString());
        // The card starts with 8 plays and an opaque centre.
        assertEquals(255, alphaAt(card, card.getWidth() / 2, card.getHeight() / 2));

        // one stroke through the middle clears about a quarter: under the threshold
        stroke(card, card.getHeight() / 2f);
        assertEquals(0, alphaAt(card, card.getWidth() / 2, card.getHeight() / 2));
        // The prize views are filled after the first stroke, yet no dialog shows and the count
        // stays at 8.
        assertEquals("2000", binding.getTvMaxReward().getText().toString());
        assertNotNull(binding.getIvIcon1().getDrawable());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(RewardDialog.class.getName()));
        assertEquals("8", binding.getTvRemainingTimes().getText().toString());

        // a second stroke passes 40 %: one play taken, the reward dialog opens
        stroke(card, card.getHeight() / 4f);
        assertEquals("7", binding.getTvRemainingTimes().getText().toString());
        // The default 8 passed to getInt would only apply if the key were absent; the stored value
        // must be 7, and the new-user play counter must be 1.
        assertEquals(7, MMKV.defaultMMKV().getInt("ScratchRemainingTimes", 8));
        assertEquals(1, MMKV.defaultMMKV().getInt("newUserScratchPlayTimes", 0));
        RewardDialog dialog = (RewardDialog) activity.getSupportFragmentManager().findFragmentByTag(RewardDialog.class.getName());
        assertEquals(500, dialog.getCounts());
        // A pixel at the bottom-left corner, away from both stroke lines, is also clear, so
        // crossing the threshold clears the whole mask.
        assertEquals(0, alphaAt(card, 1, card.getHeight() - 1));

        // claim: coins added, the ticker follows (CoinsEvent), the card is covered again (ResetScratchEvent)
        dialog.requireView().findViewById(R.id.btn_claim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(500.0, DataHelper.INSTANCE.getCoins(), 0);
        assertEquals("500.0", binding.getTickerCoins().getText());
        assertEquals(255, alphaAt(card, card.getWidth() / 2, card.getHeight() / 2));
        // A stroke on the freshly covered card takes no play: the count stays at 7.
        stroke(card, card.getHeight() / 2f);
        assertEquals("7", binding.getTvRemainingTimes().getText().toString());
    }
}
