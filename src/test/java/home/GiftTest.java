/*
 * Robolectric walk through the gift tab. GiftFragment hosts a gift-card list and a PayPal list as
 * child fragments, and a tapped card opens MyGiftActivity with the card as "bean". Redeeming moves
 * a card or PayPal entry from state 0 to 1 to 2 once the balance covers it. Balances from
 * CoinsUtils and the lists stored by GiftCardUtils and PayPalUtils are shared, so the fragments'
 * adapters show what a redeem wrote. Each step builds on the one before.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvefen.sm.R;
import com.lorvefen.sm.activity.MyGiftActivity;
import com.lorvefen.sm.activity.SettingsCoinsTest;
import com.lorvefen.sm.itemfragment.GiftCardFragment;
import com.lorvefen.sm.itemfragment.PayPalFragment;
import com.lorvefen.sm.model.GiftCardBean;
import com.lorvefen.sm.utils.CoinsUtils;
import com.lorvefen.sm.utils.GiftCardUtils;
import com.lorvefen.sm.utils.PayPalUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Gift cards and PayPal, from the gift tab to a redeemed entry. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    private static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Measuring and laying out first makes the holder exist. Idling afterwards runs the
        // started activity or dialog the click posts.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The redeem form: submitted empty it stays open, filled it closes. */
    private static void submit(Dialog dialog) {
        // The caller must have shown the form already.
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.findViewById(R.id.regButton).getWidth() > 0); // laid out across the display
        dialog.findViewById(R.id.regButton).performClick();
        assertTrue(dialog.isShowing()); // empty email and phone: "Please input", form stays
        ((EditText) dialog.findViewById(R.id.emailEditText)).setText("me@example.com");
        ((EditText) dialog.findViewById(R.id.phoneEditText)).setText("5550100");
        dialog.findViewById(R.id.regButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void giftCardsAndPayPalRedeemStepByStep() {
        MMKV.defaultMMKV().encode("isNonOrganic", true);
        GiftFragment tab = new GiftFragment();
        Activity host = SettingsCoinsTest.host(tab);
        GiftCardFragment cards = (GiftCardFragment) tab.getChildFragmentManager().findFragmentById(R.id.gift_card_container);
        PayPalFragment payPal = (PayPalFragment) tab.getChildFragmentManager().findFragmentById(R.id.pay_pal_container);
        // Cards sit in two columns; each list starts with four entries.
        assertEquals(2, ((StaggeredGridLayoutManager) cards.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(4, cards.adapter.getItemCount());
        assertEquals(4, payPal.adapter.getItemCount());
        // their views made again on the same fragments: they register again, the lists stay as long
        tab.getChildFragmentManager().beginTransaction().detach(cards).detach(payPal).commitNow();
        tab.getChildFragmentManager().beginTransaction().attach(cards).attach(payPal).commitNow();
        assertEquals(4, cards.adapter.getItemCount());
        assertEquals(4, payPal.adapter.getItemCount());

        tap(cards.recyclerView, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MyGiftActivity.class.getName(), intent.getComponent().getClassName());
        // The first card travels to the detail screen as a Serializable extra.
        assertEquals("Target Gift Card", ((GiftCardBean) intent.getSerializableExtra("bean")).getName());

        // 1999999 coins: the card needs 2000000, so the tips dialog shows and its button closes it
        CoinsUtils.addCoinsNumber(1999999);
        MyGiftActivity gift = Robolectric.buildActivity(MyGiftActivity.class, intent).setup().get();
        gift.redeemButton.performClick();
        // The latest dialog is the one the redeem click opened.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        tips.findViewById(R.id.backBtn).performClick();
        assertFalse(tips.isShowing());

        CoinsUtils.addCoinsNumber(1); // 2000000: exactly enough, the form shows
        // A fresh activity from the same intent, so the check runs against the new balance.
        gift = Robolectric.buildActivity(MyGiftActivity.class, intent).setup().get();
        gift.redeemButton.performClick();
        submit(ShadowDialog.getLatestDialog());
        // The redeem writes state 1 into the stored list, and the card list's adapter shows it
        // without another tap.
        assertEquals(1, GiftCardUtils.getGiftCardList().get(0).getState());
        assertEquals("In Pay Process", gift.redeemButton.getText().toString());
        assertEquals(1, cards.adapter.data.get(0).getState());

        // reopened from the reloaded list: past state 0 the button takes the next step
        tap(cards.recyclerView, 0);
        // The intent started by the second tap carries the card with state 1.
        gift = Robolectric.buildActivity(MyGiftActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        gift.redeemButton.performClick();
        // Past state 0 a click needs no form. It moves state 1 to 2 and relabels the button.
        assertEquals("In Review", gift.redeemButton.getText().toString());
        assertEquals(2, cards.adapter.data.get(0).getState());

        // PayPal $1000: no money yet -> tips; with 1000 money -> form -> state 1 and the list reloads
        tap(payPal.recyclerView, 0);
        // The tips dialog is the one with backBtn.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.backBtn) != null);
        ShadowDialog.getLatestDialog().dismiss();
        // 1000 money matches the $1000 entry.
        CoinsUtils.addMoneyNumber(1000);
        tap(payPal.recyclerView, 0);
        submit(ShadowDialog.getLatestDialog());
        assertEquals(1, PayPalUtils.getPayPalLists().get(0).getState());
        assertEquals(1, payPal.adapter.data.get(0).getState());
        // The visible row text follows the stored state.
        assertEquals("In Pay Process", ((TextView) payPal.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.payPalState)).getText().toString());
    }
}
