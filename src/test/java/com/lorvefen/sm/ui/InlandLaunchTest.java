/*
 * Robolectric tests walk SplashActivity's launch: a privacy dialog fragment tagged "Dynamic", an
 * optional guide drawn in compose_view, and the screen finally started. RxInit.setApproved sets
 * the store check outcome, which decides whether the guide runs. The saved "SP_PRIVACY_AGREE"
 * flag, a cached open id and the inland configuration's variant flag also steer the path. launch
 * builds the activity through resume and idles the main looper so that posted steps run before
 * assertions. assertStarted and assertWeb each pop one started intent.
 */
package com.lorvefen.sm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.inland.clibrary.bi.core.cache.CacheKt;
import com.lorvefen.sm.MainActivity;
import com.lorvefen.sm.MainApplication;
import com.lorvefen.sm.R;
import com.lorvefen.sm.activity.PlancWebViewActivity;
import com.lorvefen.sm.apo.StayService;
import com.lorvefen.sm.utils.PolicyUtil;
import com.rp.una.RxInit;
import com.white.barcode.WhiteBarCodeMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dynamicdialog.DynamicDialogFragment;
import utils.SharedPrefs;

/** The inland launch from com.lorvefen.sm.ui.SplashActivity, step by step. */
@RunWith(RobolectricTestRunner.class)
public class InlandLaunchTest {

    @After
    public void storeAnswersNotApproved() {
        // Approval is set through a static call, so it is put back to false after each test to
        // keep it from leaking into the next one.
        RxInit.setApproved(false);
    }

    @Test
    public void storeCheckFailedShowsPrivacyDialogAgreeGoesHomeAndIsRememberedRefuseLeaves() {
        SplashActivity splash = launch();
        DynamicDialogFragment dialog = privacyDialog(splash);
        View view = dialog.requireView();
        assertEquals("个人信息保护指引", ((TextView) view.findViewById(R.id.dialog_title)).getText().toString());
        ViewGroup messages = view.findViewById(R.id.dialog_messages);
        TextView link = (TextView) messages.getChildAt(0);
        // The first message child is text with two clickable spans: the first must open
        // PolicyUtil.getUser's URL and the second PolicyUtil.getPrivacy's URL, each in
        // PlancWebViewActivity.
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        spans[0].onClick(link);
        assertWeb(splash, PolicyUtil.getUser(splash));
        spans[1].onClick(link);
        assertWeb(splash, PolicyUtil.getPrivacy(splash));
        // The second message child is the consent checkbox.
        CheckBox tick = (CheckBox) messages.getChildAt(1);
        assertEquals("我已阅读并同意用户服务协议和隐私政策", tick.getText().toString());

        // not domestic: unticked, agree only asks for the tick
        view.findViewById(R.id.dialog_positive).performClick();
        idle();
        assertEquals(splash.getString(R.string.str_tick_agree), ShadowToast.getTextOfLatestToast());
        // Agreeing without the tick must not save the flag.
        assertFalse(SharedPrefs.getInstance().getBoolean("SP_PRIVACY_AGREE", false));
        // ticked: the store check failed, so agree goes home without the guide
        tick.performClick();
        view.findViewById(R.id.dialog_positive).performClick();
        idle();
        assertTrue(SharedPrefs.getInstance().getBoolean("SP_PRIVACY_AGREE", false));
        assertEquals(View.GONE, splash.findViewById(R.id.compose_view).getVisibility());
        assertStarted(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        // With agreement saved, a new launch shows no dialog and goes straight to MainActivity.
        SplashActivity again = launch();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("Dynamic"));
        assertStarted(again, MainActivity.class);

        // Clearing the flag brings the dialog back; refusing finishes the splash, starts nothing
        // and leaves the flag false.
        SharedPrefs.getInstance().putBoolean("SP_PRIVACY_AGREE", false);
        SplashActivity refused = launch();
        privacyDialog(refused).requireView().findViewById(R.id.dialog_negative).performClick();
        idle();
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertFalse(SharedPrefs.getInstance().getBoolean("SP_PRIVACY_AGREE", false));
    }

    @Test
    public void storeCheckPassedRunsPrivacyGuideStepsLoginAndFailedSplashAdToHome() {
        RxInit.setApproved(true);
        SplashActivity splash = launch();
        View dialog = privacyDialog(splash).requireView();
        ((CheckBox) ((ViewGroup) dialog.findViewById(R.id.dialog_messages)).getChildAt(1)).performClick();
        // With the store check passed, ticking and agreeing shows the guide instead of leaving.
        dialog.findViewById(R.id.dialog_positive).performClick();
        idle();
        View guide = splash.findViewById(R.id.compose_view);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The first tap advances the guide without navigating; the second ends it, starts
        // MainActivity, hides the progress layout and starts StayService.
        tap(guide);
        assertNull(shadowOf(splash).getNextStartedActivity());
        tap(guide);
        assertStarted(splash, MainActivity.class);
        assertEquals(View.GONE, splash.findViewById(R.id.layout_progress).getVisibility());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(StayService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void secondComeInSkipsTheSplashAd() {
        RxInit.setApproved(true);
        SharedPrefs.getInstance().putBoolean("SP_PRIVACY_AGREE", true);
        CacheKt.setCacheWxOpenId("wx-open-id");
        // The first launch leaves "second_Come_in" false and the second sets it, while both reach
        // MainActivity.
        assertStarted(launch(), MainActivity.class);
        assertFalse(SharedPrefs.getInstance().getBoolean("second_Come_in", false));
        assertStarted(launch(), MainActivity.class);
        assertTrue(SharedPrefs.getInstance().getBoolean("second_Come_in", false));
    }

    @Test
    public void cachedOpenIdSkipsTheGuideAndWhitePackageOpensWhiteBarCodeMain() {
        RxInit.setApproved(true);
        SharedPrefs.getInstance().putBoolean("SP_PRIVACY_AGREE", true);
        CacheKt.setCacheWxOpenId("wx-open-id");
        // The non-normal variant makes the launch open WhiteBarCodeMainActivity, and the cached
        // open id keeps the guide hidden.
        MainApplication.instance.inlandConfigration.setNormalVariant(false);
        SplashActivity splash = launch();
        assertEquals(View.GONE, splash.findViewById(R.id.compose_view).getVisibility());
        assertStarted(splash, WhiteBarCodeMainActivity.class);
    }

    @Test
    public void secondInstanceFinishesAndBackAsksToQuit() {
        ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class);
        // Marking the activity as not task root before create makes it a second instance, which
        // must finish without showing the dialog.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();
        idle();
        assertTrue(second.get().isFinishing());
        assertNull(second.get().getSupportFragmentManager().findFragmentByTag("Dynamic"));

        SplashActivity splash = launch();
        // Back shows a quit prompt: the negative button only dismisses it, and on a second back
        // the positive button moves the task to the back.
        splash.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("提示：你确定要退出吗", ((TextView) ask.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("继续进入", ask.getButton(Dialog.BUTTON_NEGATIVE).getText().toString());
        ask.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        splash.getOnBackPressedDispatcher().onBackPressed();
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出", ask.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        ask.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shadowOf(splash).isTaskMovedToBack());
    }

    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return splash;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DynamicDialogFragment privacyDialog(SplashActivity splash) {
        DynamicDialogFragment dialog = (DynamicDialogFragment) splash.getSupportFragmentManager().findFragmentByTag("Dynamic");
        assertNotNull(dialog);
        return dialog;
    }

    private static void tap(View view) {
        // Sends a down and an up at the same point, 50 ms apart, idling after each so that any
        // work the view posts runs before the next event.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30f, 30f, 0));
        idle();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 30f, 30f, 0));
        idle();
    }

    private static void assertStarted(SplashActivity splash, Class<?> screen) {
        // Pops one started intent and requires it to exist and to target the given screen.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static void assertWeb(SplashActivity splash, String url) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PlancWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The URL travels in the "URL KEY" extra.
        assertEquals(url, next.getStringExtra("URL KEY"));
    }
}
