/*
 * Robolectric tests of the offer flow. EarningFragment hosts OfferFragment, whose list leaves out
 * offers whose ids DataHelper marks completed, and a row opens RankDetailsActivity. There the
 * button saves the offer as in progress and opens its link. An ACTION_PACKAGE_ADDED broadcast for
 * that offer's package completes it, adds coins and shows a reward dialog; other packages do
 * nothing. checkInProgressData drops saved offers older than seven days. DataHelper, MMKV and
 * CoinsUtils hold shared state, so the first test's steps build on each other.
 */
package offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.lorvefen.sm.utils.AppState;
import androidx.recyclerview.widget.RecyclerView;

import com.galbelix.makemoneysdk.model.DataHelper;
import com.galbelix.makemoneysdk.model.OfferModel;
import com.google.gson.Gson;
import com.lorvefen.sm.R;
import com.lorvefen.sm.activity.RankDetailsActivity;
import com.lorvefen.sm.utils.CoinsUtils;
import com.lorvefen.sm.utils.RankManager;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.List;

import home.EarningFragment;

/** The offer list, an offer's details and the install reward. */
@RunWith(RobolectricTestRunner.class)
public class OfferTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Measuring and laying out first is what makes the holder at this position exist.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Only name ("Offer " + id), id, package, payout and timestamp vary; the tests rely on no
     * other argument.
     */
    private static OfferModel offer(String id, String pkg, double payout, long timestamp) {
        return new OfferModel("Offer " + id, id, "1", pkg, "", "https://example.com/" + id, "Install,Open", "US", payout, timestamp, false);
    }

    /** Installs pkg with a launcher activity, then sends the install broadcast. */
    private static void install(AppCompatActivity host, String pkg) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        ShadowPackageManager pm = shadowOf(host.getPackageManager());
        // A launcher activity is registered so the reward's launch intent resolves to pkg +
        // ".Main".
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        // The package name travels in the broadcast's package: URI.
        host.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        idle();
    }

    @Test
    public void offerListDetailsAndInstallReward() throws Exception {
        MMKV.defaultMMKV().encode("isNonOrganic", true);
        // Offer 2 is marked completed before the list loads, so only offer 1 is listed.
        DataHelper.INSTANCE.setCompleteOfferId("2");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        EarningFragment tab = new EarningFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        OfferFragment offers = (OfferFragment) tab.getChildFragmentManager().findFragmentById(R.id.earning_container);
        RecyclerView list = offers.requireView().findViewById(R.id.offer_recycler);
        assertEquals(1, list.getAdapter().getItemCount()); // offer 2 is already completed
        assertEquals("Offer One", text(row(list, 0), R.id.tv_offer_name));
        row(list, 0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("1", ((OfferModel) intent.getSerializableExtra("offerData")).getOfferId());

        RankDetailsActivity details = Robolectric.buildActivity(RankDetailsActivity.class, intent).setup().get();
        assertEquals("Offer One", details.rankDetailsTitle.getText().toString());
        // The payout 5000 is shown as the double 5000.0.
        assertEquals(details.getString(R.string.offer_center_title, "5000.0"), details.rankDetailsCenterTitle.getText().toString());
        assertEquals(details.getString(R.string.offer_center_intall_title, "5000.0"), details.rankDetailsBtnNow.getText().toString());
        // Row 1 is the offer's second step.
        assertEquals("Open the app", text(row(details.rankDetailsCenterRecycler, 1), R.id.rankDetailsCenterItemText));
        // a tap within 600 ms of the last click is ignored; the next one saves and opens the link
        AppState.lastClickTime = System.currentTimeMillis();
        details.findViewById(R.id.cl_button).performClick();
        assertFalse(details.isFinishing());
        assertTrue(DataHelper.INSTANCE.getInProgressData().isEmpty());
        // 0 puts the last click far in the past, so the next tap counts.
        AppState.lastClickTime = 0;
        details.findViewById(R.id.cl_button).performClick();
        assertTrue(details.isFinishing());
        assertEquals("1", DataHelper.INSTANCE.getCurOffer().getOfferId());
        // The tap saves offer 1 as current and adds it to the in-progress list.
        assertEquals(1, DataHelper.INSTANCE.getInProgressData().size());
        Intent link = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://example.com/offer/1", link.getAction() + " " + link.getData());

        // another package installed: nothing; the current offer's package: reward
        install(host, "com.example.other");
        // An unrelated package leaves no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        install(host, "com.example.offerone");
        assertEquals(0, list.getAdapter().getItemCount());
        // Completed ids keep their order: "2", then the newly completed "1".
        assertEquals(Arrays.asList("2", "1"), DataHelper.INSTANCE.getCompleteOfferId());
        // The balance grows by the offer's 5000.
        assertEquals(5000, CoinsUtils.getCoinsNumber());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Offer One", text(dialog.getWindow().getDecorView(), R.id.tvTaskName));
        assertEquals("+5000.0", text(dialog.getWindow().getDecorView(), R.id.tvCoin));
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        dialog.findViewById(R.id.tvReward).performClick();
        assertFalse(dialog.isShowing());
        // tvReward closes the dialog and launches the installed app's launcher activity.
        assertEquals("com.example.offerone.Main", shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // coins are rate x payout truncated; the dialog shows the product: 0.00123 x 10000 = 12.3
        DataHelper.INSTANCE.saveInProgressData(offer("3", "com.example.three", 0.00123, 0));
        // Offer 3 was only saved as in progress, and its install still pays.
        install(host, "com.example.three");
        // 12.3 truncates to 12, so 5000 + 12 = 5012.
        assertEquals(5012, CoinsUtils.getCoinsNumber());
        assertEquals("+12.3", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvCoin));
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The host is taken through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void inProgressOffersOlderThanSevenDaysAreDropped() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Nothing stored gives an empty list.
        assertTrue(RankManager.INSTANCE.checkInProgressData(activity).isEmpty());
        // One day is 86,400,000 ms.
        long day = 24L * 60 * 60 * 1000;
        // The offer 6 days old is kept and the one 8 days old is dropped; the seven-day cutoff
        // lies between them.
        List<OfferModel> saved = Arrays.asList(offer("1", "a", 1, System.currentTimeMillis() - 6 * day),
                offer("2", "b", 1, System.currentTimeMillis() - 8 * day));
        // The offers are stored under IN_PROGRESS_DATA as a Gson JSON list, which
        // checkInProgressData reads.
        MMKV.defaultMMKV().encode("IN_PROGRESS_DATA", new Gson().toJson(saved));
        List<OfferModel> kept = RankManager.INSTANCE.checkInProgressData(activity);
        assertEquals(1, kept.size());
        assertEquals("1", kept.get(0).getOfferId());
    }
}
