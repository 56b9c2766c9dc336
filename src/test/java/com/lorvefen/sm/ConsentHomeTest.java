/*
 * Robolectric tests of first launch and the home screen. The first test walks SplashActivity's
 * consent dialog: the policy links, agree with and without the tick, the progress bar leading to
 * MainActivity, skipping the dialog once consent is stored, and refusing. The second checks
 * MainActivity's tabs with the isNonOrganic flag unset and then set, and page switching by
 * SwitchFragmentEvent. Consent lives in MMKV under MMKVConfig.DEFAULT_PRIVATE_STATE, so later
 * steps depend on what earlier ones stored.
 */
package com.lorvefen.sm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbelix.makemoneysdk.model.SwitchFragmentEvent;
import com.google.android.material.tabs.TabLayout;
import com.lorvefen.sm.activity.WebActivity;
import com.lorvefen.sm.utils.MMKVConfig;
import com.lorvefen.sm.utils.PolicyUtil;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import dynamicdialog.DynamicDialogFragment;
import home.MineFragment;
import home.ScanFragment;
import span.ColorLinkSpan;

/** First launch with the consent dialog, and the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class ConsentHomeTest {

    private static String started(SplashActivity activity) {
        // Each call takes the next intent off the activity's started queue, so two calls in a row
        // report two different launches; null means nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A webUrl extra is appended after a space, giving WebActivity's class name, a space, then
        // the policy URL.
        return intent == null ? null : intent.getComponent().getClassName() + (intent.hasExtra("webUrl") ? " " + intent.getStringExtra("webUrl") : "");
    }

    private static DynamicDialogFragment dialog(SplashActivity activity) {
        // Idles first so a dialog shown through a fragment transaction is attached; returns null
        // when none is tagged Dynamic.
        shadowOf(Looper.getMainLooper()).idle();
        return (DynamicDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Dynamic");
    }

    @Test
    public void consentDialogLinksAgreeReachesMainRefuseLeavesStoredConsentSkips() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DynamicDialogFragment dialog = dialog(activity);
        assertEquals(activity.getString(R.string.gdpr), ((TextView) dialog.requireView().findViewById(R.id.dialog_title)).getText().toString());
        LinearLayout messages = dialog.requireView().findViewById(R.id.dialog_messages);
        assertEquals(activity.getString(R.string.gdpr_message), ((TextView) messages.getChildAt(0)).getText().toString());
        TextView links = (TextView) messages.getChildAt(1);
        // Exactly two ColorLinkSpans sit in the second message view; the first covers the
        // bracketed title checked below.
        ColorLinkSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ColorLinkSpan.class);
        assertEquals(2, spans.length);
        assertEquals("《用户服务协议》", links.getText().subSequence(spans[0].start, spans[0].end).toString());
        // The spans are clicked directly rather than by touch; each one starts WebActivity with
        // the matching PolicyUtil URL.
        spans[0].onClick(links);
        assertEquals(WebActivity.class.getName() + " " + PolicyUtil.getUser(activity), started(activity));
        spans[1].onClick(links);
        assertEquals(WebActivity.class.getName() + " " + PolicyUtil.getPrivacy(activity), started(activity));
        assertTrue(messages.getChildAt(2) instanceof CheckBox);
        assertEquals("同意", ((TextView) dialog.requireView().findViewById(R.id.dialog_positive)).getText().toString());

        // agree unticked: a toast asks for the tick, nothing stored
        dialog.requireView().findViewById(R.id.dialog_positive).performClick();
        assertEquals(activity.getString(R.string.str_tick_agree), ShadowToast.getTextOfLatestToast());
        // The stored flag stays false, with false also the default if it was never written.
        assertFalse(MMKV.defaultMMKV().decodeBool(MMKVConfig.DEFAULT_PRIVATE_STATE, false));

        // ticked: consent stored, the bar runs 100 ticks of 10 ms, then MainActivity
        ((CheckBox) messages.getChildAt(2)).performClick();
        dialog.requireView().findViewById(R.id.dialog_positive).performClick();
        assertTrue(MMKV.defaultMMKV().decodeBool(MMKVConfig.DEFAULT_PRIVATE_STATE, false));
        // Nothing starts at once: MainActivity follows only after the progress bar fills.
        assertNull(started(activity));
        // 100 ticks of 10 ms take 1 second, so advancing the fake clock by 3 seconds is enough to
        // reach 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(100, activity.progressBar.getProgress());
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());

        // consent stored: no dialog, straight to the progress
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With consent stored by the step above, no dialog is found and the bar runs straight on.
        assertNull(dialog(again));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), started(again));

        // refuse: leaves without storing consent
        MMKV.defaultMMKV().encode(MMKVConfig.DEFAULT_PRIVATE_STATE, false);
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialog(refused).requireView().findViewById(R.id.dialog_negative).performClick();
        assertTrue(refused.isFinishing());
        assertFalse(MMKV.defaultMMKV().decodeBool(MMKVConfig.DEFAULT_PRIVATE_STATE, false));
    }

    @Test
    public void homeTabsFollowTheFlagAndSwitchOnEvent() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity organic = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // With isNonOrganic not yet stored in this test, only two tabs show, holding ScanFragment
        // and MineFragment.
        assertEquals(2, organic.tabLayout.getTabCount());
        assertEquals("扫描器", String.valueOf(organic.tabLayout.getTabAt(0).getText()));
        assertEquals("我的", String.valueOf(organic.tabLayout.getTabAt(1).getText()));
        assertTrue(organic.fragments.get(0) instanceof ScanFragment);
        assertTrue(organic.fragments.get(1) instanceof MineFragment);
        controller.destroy();

        MMKV.defaultMMKV().encode("isNonOrganic", true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.tabLayout;
        // Once the flag is set, there are five tabs, the last titled gift.
        assertEquals(5, tabs.getTabCount());
        assertEquals("gift", String.valueOf(tabs.getTabAt(4).getText()));
        // The event is posted on the default EventBus; after an idle, both the pager and the tab
        // strip sit at index 3.
        EventBus.getDefault().post(new SwitchFragmentEvent(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals(3, tabs.getSelectedTabPosition());
        controller.destroy();
    }
}
