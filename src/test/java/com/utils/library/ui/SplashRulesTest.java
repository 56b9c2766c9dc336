package com.utils.library.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import com.lorvefen.sm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import dynamicdialog.DynamicDialogFragment;
import kotlin.Unit;

/** The rules CBSplashActivity's screens rest on: permissions per channel, and the WeChat privacy dialog. */
@RunWith(RobolectricTestRunner.class)
public class SplashRulesTest {

    /** A screen of the inland variant, as a subclass of CBSplashActivity. */
    public static class Screen extends CBSplashActivity {
        int granted;
        int agreed;

        @Override public String showDialogMessage() { return ""; }
        @Override public String showDialogMessageLink() { return ""; }
        @Override public String showDialogNormalUserLink() { return "https://user"; }
        @Override public String showDialogNormalPrivacypolicyLink() { return "https://privacy"; }
        @Override public String showDialogHuaweiUserLink() { return "https://user"; }
        @Override public String showDialogHuaweiPrivacypolicyLink() { return "https://privacy"; }
        @Override public String showWxDialogMessageLink() { return getString(R.string.splash_wx_permission_text); }
        @Override public void agreeTermsPolicy() { }

        void ask() {
            checkPermission(true, () -> {
                granted++;
                return Unit.INSTANCE;
            });
        }
    }

    @Test
    public void otherChannelsNeedLocationRenroraChannelNeedsEveryPermission() {
        Screen store = screen("store");
        answer(store, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(1, store.granted);
        assertNull(ShadowToast.getTextOfLatestToast());
        answer(store, Manifest.permission.READ_PHONE_STATE);
        assertEquals(1, store.granted);
        assertEquals("请同意定位权限已进入", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        Screen inner = screen("NEI_BU_01");
        answer(inner, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(0, inner.granted);
        assertEquals("请同意所有权限已进入", ShadowToast.getTextOfLatestToast());
        shadowOf(inner.getApplication()).grantPermissions(permissionsAsked(inner));
        inner.ask();
        idle();
        assertEquals(1, inner.granted);
    }

    @Test
    public void wxPrivacyDialogRunsYesOnAgreeOnly() {
        Screen screen = screen("store");
        screen.showWxPrivacyDialog(() -> {
            screen.agreed++;
            return Unit.INSTANCE;
        });
        idle();
        DynamicDialogFragment dialog = (DynamicDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Dynamic");
        dialog.requireView().findViewById(R.id.dialog_negative).performClick();
        idle();
        assertEquals(0, screen.agreed);
        screen.showWxPrivacyDialog(() -> {
            screen.agreed++;
            return Unit.INSTANCE;
        });
        idle();
        dialog = (DynamicDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Dynamic");
        dialog.requireView().findViewById(R.id.dialog_positive).performClick();
        assertEquals(1, screen.agreed);
    }

    private static Screen screen(String channel) {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Bundle meta = new Bundle();
        meta.putString("CHANNEL", channel);
        shadowOf(screen.getPackageManager()).getInternalMutablePackageInfo(screen.getPackageName()).applicationInfo.metaData = meta;
        return screen;
    }

    /** Asks, then answers the request: the given permissions granted, the others denied. */
    private static void answer(Screen screen, String... granted) {
        screen.ask();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            boolean yes = Arrays.asList(granted).contains(request.requestedPermissions[i]);
            results[i] = yes ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    private static String[] permissionsAsked(Screen screen) {
        return shadowOf(screen).getLastRequestedPermission().requestedPermissions;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
