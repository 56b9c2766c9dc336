package com.lorvefen.sm;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, Robolectric: launches the activities named by -Dactivity (a comma
 * separated list, in order in one process; default: the launcher), lets the main looper run and
 * prints the last one's screen (visible views' ids and texts, then its top dialog if one shows).
 * -DisNonOrganic=true first stores the install attribution flag. README: mvn -q test -Dtest=StartApp -Dactivity=...
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MMKV.defaultMMKV().encode("isNonOrganic", Boolean.getBoolean("isNonOrganic"));
        Activity activity = null;
        String name = null;
        for (String each : System.getProperty("activity", SplashActivity.class.getName()).split(",")) {
            name = each.trim();
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, new Intent().setClassName("com.lorvefen.sm", name)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.getWindow().getDecorView());
        System.out.println("== " + name);
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && owner != activity) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        if (owner == activity && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "#" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
