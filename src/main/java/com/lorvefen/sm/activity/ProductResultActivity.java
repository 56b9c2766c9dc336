/*
 * Shows the result screen for a barcode passed in the "barcode" extra and records the scan.
 * onCreate credits a random coin amount and wires the action buttons to listeners that each
 * receive this activity. When the stored isNonOrganic flag is set, it also shows a reward popup.
 * It then derives a country key from the first three digits of a 12- or 13-digit numeric barcode
 * and writes it into the ProductViewModel obtained for this activity. Finally, it stores the
 * barcode with the current time in the ObjectBox scan box unless a row with that code already
 * exists.
 */
package com.lorvefen.sm.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tencent.mmkv.MMKV;
import com.lorvefen.sm.R;
import com.lorvefen.sm.model.QrCodeScanBean;
import com.lorvefen.sm.model.QrCodeScanBean_;
import com.lorvefen.sm.utils.CoinsUtils;
import com.lorvefen.sm.utils.DateUtils;
import com.lorvefen.sm.utils.EarnUtils;
import com.lorvefen.sm.utils.ObjectBox;
import com.lorvefen.sm.utils.RedeemUtils;

import java.util.Random;
import java.util.regex.Pattern;

import viewmodel.ProductViewModel;

import click.ExitClickListener;

import listener.ProductClickListener;
import listener.OpenClickListener;
import listener.ReportClickListener;
import listener.SaveClickListener;
import listener.ShareClickListener;

import base.BaseActivity;

public class ProductResultActivity extends BaseActivity {

    /**
     * Public field that holds the scanned text once onCreate has set it, so other classes holding
     * this activity can read it.
     */
    public TextView barcodeText;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_result);
        EarnUtils.setScanSize();

        // The balance is added to every time this screen opens.
        int coins = DateUtils.getRandomNumber(1000, 1500);
        CoinsUtils.addCoinsNumber(coins);

        findViewById(R.id.backIv).setOnClickListener(new ExitClickListener(this, 6));
        barcodeText = findViewById(R.id.barcodeText);
        final ImageView codeCover = findViewById(R.id.codeCover);
        final TextView productNone = findViewById(R.id.productNone);
        findViewById(R.id.shareBtn).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.saveBtn).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.openInBtn).setOnClickListener(new OpenClickListener(this));
        findViewById(R.id.reportBtn).setOnClickListener(new ReportClickListener(this));
        findViewById(R.id.productDescribeText).setOnClickListener(new ProductClickListener(this));

        // The flag is read from the default MMKV store and is false when it was never written.
        // nextInt(500) + 1000 gives 1000..1499; this value goes only to the popup and is not added
        // to the balance in this method.
        if (MMKV.defaultMMKV().decodeBool("isNonOrganic", false)) {
            int coinsNumber = new Random().nextInt(500) + 1000;
            RedeemUtils.showReward(this, coinsNumber, false);
        }

        // Read once here for display and classification; the same extra is read again for the scan
        // record below.
        String barcode = getIntent().getStringExtra("barcode");

        barcodeText.setText(barcode);

        // ViewModelProvider scopes the model to this activity, so the countryKey set below is what
        // any later lookup of ProductViewModel from this activity sees.
        ProductViewModel productViewModel = new ViewModelProvider(this).get(ProductViewModel.class);

        //根据条码前三位判断国家
        Pattern pattern = Pattern.compile("[0-9]*");
        // Only all-digit barcodes of length 12 or 13 are classified, because matches() with [0-9]*
        // requires the whole string to be digits. Any other text, such as a URL from a QR code,
        // skips the chain and countryKey keeps its prior value.
        if (pattern.matcher(barcode).matches() && (barcode.length() == 13 || barcode.length() == 12)) {
            // The first three characters are parsed as an int, so leading zeros vanish:
            // "0123456789012" gives 12 and the 12-digit "036000291452" gives 36, and both land in
            // the first branch.
            int prefix = Integer.parseInt(barcode.substring(0, 3));
            // Ranges are half-open and branches are tried in order, with the first match winning.
            // Here 0..19, 30..39 and 60..139 map to country_000, while 20..29 and 40..59 match no
            // branch at all.
            if ((prefix >= 0 && prefix < 20) || (30 <= prefix && prefix < 40) || (60 <= prefix && prefix < 140)) {
                productViewModel.countryKey = "country_000";
            } else if (300 <= prefix && prefix < 380) {
                productViewModel.countryKey = "country_300";
            } else if (prefix == 380) {
                productViewModel.countryKey = "country_380";
            } else if (prefix == 383) {
                productViewModel.countryKey = "country_383";
            } else if (prefix == 385) {
                productViewModel.countryKey = "country_385";
            } else if (prefix == 387) {
                productViewModel.countryKey = "country_387";
            } else if (prefix == 389) {
                productViewModel.countryKey = "country_389";
            } else if (400 <= prefix && prefix < 441) {
                // Covers 400..440; the prefix 400 from "4006381333931" yields country_400.
                productViewModel.countryKey = "country_400";
            } else if ((440 <= prefix && prefix < 460) || (490 <= prefix && prefix < 500)) {
                // Two separate bands share this key: 450 and 495 both give country_440.
                productViewModel.countryKey = "country_440";
            } else if (460 <= prefix && prefix < 470) {
                productViewModel.countryKey = "country_460";
            } else if (prefix == 470) {
                // 470 to 489 are matched one value at a time; 472, 473 and 483 have no branch.
                productViewModel.countryKey = "country_470";
            } else if (prefix == 471) {
                productViewModel.countryKey = "country_471";
            } else if (prefix == 474) {
                productViewModel.countryKey = "country_474";
            } else if (prefix == 475) {
                productViewModel.countryKey = "country_475";
            } else if (prefix == 476) {
                productViewModel.countryKey = "country_476";
            } else if (prefix == 477) {
                productViewModel.countryKey = "country_477";
            } else if (prefix == 478) {
                productViewModel.countryKey = "country_478";
            } else if (prefix == 479) {
                productViewModel.countryKey = "country_479";
            } else if (prefix == 480) {
                productViewModel.countryKey = "country_480";
            } else if (prefix == 481) {
                productViewModel.countryKey = "country_481";
            } else if (prefix == 482) {
                productViewModel.countryKey = "country_482";
            } else if (prefix == 484) {
                productViewModel.countryKey = "country_484";
            } else if (prefix == 485) {
                productViewModel.countryKey = "country_485";
            } else if (prefix == 486) {
                productViewModel.countryKey = "country_486";
            } else if (prefix == 487) {
                productViewModel.countryKey = "country_487";
            } else if (prefix == 488) {
                productViewModel.countryKey = "country_488";
            } else if (prefix == 489) {
                productViewModel.countryKey = "country_489";
            } else if (500 <= prefix && prefix < 510) {
                // 500..509 map to country_500; 510..519 match nothing, and 520..521 go to the next
                // branch.
                productViewModel.countryKey = "country_500";
            } else if (520 <= prefix && prefix < 522) {
                // 520 and 521 share country_520; 522..527 match nothing.
                productViewModel.countryKey = "country_520";
            } else if (prefix == 528) {
                productViewModel.countryKey = "country_528";
            } else if (prefix == 529) {
                productViewModel.countryKey = "country_529";
            } else if (prefix == 530) {
                productViewModel.countryKey = "country_530";
            } else if (prefix == 531) {
                productViewModel.countryKey = "country_531";
            } else if (prefix == 535) {
                productViewModel.countryKey = "country_535";
            } else if (prefix == 539) {
                productViewModel.countryKey = "country_539";
            } else if (540 <= prefix && prefix < 550) {
                // 540..549 share one key, e.g. 545 gives country_540.
                productViewModel.countryKey = "country_540";
            } else if (prefix == 560) {
                productViewModel.countryKey = "country_560";
            } else if (prefix == 569) {
                productViewModel.countryKey = "country_569";
            } else if (570 <= prefix && prefix < 580) {
                productViewModel.countryKey = "country_570";
            } else if (prefix == 590) {
                productViewModel.countryKey = "country_590";
            } else if (prefix == 594) {
                productViewModel.countryKey = "country_594";
            } else if (prefix == 599) {
                productViewModel.countryKey = "country_599";
            } else if (600 <= prefix && prefix < 602) {
                productViewModel.countryKey = "country_600";
            } else if (prefix == 603) {
                productViewModel.countryKey = "country_603";
            } else if (prefix == 604) {
                productViewModel.countryKey = "country_604";
            } else if (prefix == 608) {
                productViewModel.countryKey = "country_608";
            } else if (prefix == 609) {
                productViewModel.countryKey = "country_609";
            } else if (prefix == 611) {
                productViewModel.countryKey = "country_611";
            } else if (prefix == 613) {
                productViewModel.countryKey = "country_613";
            } else if (prefix == 615) {
                productViewModel.countryKey = "country_615";
            } else if (prefix == 616) {
                productViewModel.countryKey = "country_616";
            } else if (prefix == 618) {
                productViewModel.countryKey = "country_618";
            } else if (prefix == 619) {
                productViewModel.countryKey = "country_619";
            } else if (prefix == 621) {
                productViewModel.countryKey = "country_621";
            } else if (prefix == 622) {
                productViewModel.countryKey = "country_622";
            } else if (prefix == 624) {
                productViewModel.countryKey = "country_624";
            } else if (prefix == 625) {
                productViewModel.countryKey = "country_625";
            } else if (prefix == 626) {
                productViewModel.countryKey = "country_626";
            } else if (prefix == 627) {
                productViewModel.countryKey = "country_627";
            } else if (prefix == 628) {
                productViewModel.countryKey = "country_628";
            } else if (prefix == 629) {
                productViewModel.countryKey = "country_629";
            } else if (640 <= prefix && prefix < 650) {
                productViewModel.countryKey = "country_640";
            } else if (690 <= prefix && prefix < 700) {
                productViewModel.countryKey = "country_690";
            } else if (700 <= prefix && prefix < 710) {
                productViewModel.countryKey = "country_700";
            } else if (prefix == 729) {
                productViewModel.countryKey = "country_729";
            } else if (730 <= prefix && prefix < 740) {
                productViewModel.countryKey = "country_730";
            } else if (prefix == 740) {
                productViewModel.countryKey = "country_740";
            } else if (prefix == 741) {
                productViewModel.countryKey = "country_741";
            } else if (prefix == 742) {
                productViewModel.countryKey = "country_742";
            } else if (prefix == 743) {
                productViewModel.countryKey = "country_743";
            } else if (prefix == 744) {
                productViewModel.countryKey = "country_744";
            } else if (prefix == 745) {
                productViewModel.countryKey = "country_745";
            } else if (prefix == 746) {
                productViewModel.countryKey = "country_746";
            } else if (prefix == 750) {
                productViewModel.countryKey = "country_750";
            } else if (754 <= prefix && prefix < 756) {
                productViewModel.countryKey = "country_754";
            } else if (prefix == 759) {
                productViewModel.countryKey = "country_759";
            } else if (760 <= prefix && prefix < 770) {
                productViewModel.countryKey = "country_760";
            } else if (770 <= prefix && prefix < 772) {
                productViewModel.countryKey = "country_770";
            } else if (prefix == 773) {
                productViewModel.countryKey = "country_773";
            } else if (prefix == 775) {
                productViewModel.countryKey = "country_775";
            } else if (prefix == 777) {
                productViewModel.countryKey = "country_777";
            } else if (778 <= prefix && prefix < 780) {
                productViewModel.countryKey = "country_778";
            } else if (prefix == 780) {
                productViewModel.countryKey = "country_780";
            } else if (prefix == 784) {
                productViewModel.countryKey = "country_784";
            } else if (prefix == 786) {
                productViewModel.countryKey = "country_786";
            } else if (789 <= prefix && prefix < 791) {
                productViewModel.countryKey = "country_789";
            } else if (800 <= prefix && prefix < 840) {
                productViewModel.countryKey = "country_800";
            } else if (840 <= prefix && prefix < 850) {
                productViewModel.countryKey = "country_840";
            } else if (prefix == 850) {
                productViewModel.countryKey = "country_850";
            } else if (prefix == 858) {
                productViewModel.countryKey = "country_858";
            } else if (prefix == 859) {
                productViewModel.countryKey = "country_859";
            } else if (prefix == 860) {
                productViewModel.countryKey = "country_860";
            } else if (prefix == 865) {
                productViewModel.countryKey = "country_865";
            } else if (prefix == 867) {
                productViewModel.countryKey = "country_867";
            } else if (868 <= prefix && prefix < 870) {
                productViewModel.countryKey = "country_868";
            } else if (870 <= prefix && prefix < 880) {
                productViewModel.countryKey = "country_870";
            } else if (prefix == 880) {
                productViewModel.countryKey = "country_880";
            } else if (prefix == 884) {
                productViewModel.countryKey = "country_884";
            } else if (prefix == 885) {
                productViewModel.countryKey = "country_885";
            } else if (prefix == 888) {
                productViewModel.countryKey = "country_888";
            } else if (prefix == 890) {
                productViewModel.countryKey = "country_890";
            } else if (prefix == 893) {
                productViewModel.countryKey = "country_893";
            } else if (prefix == 893) {
                productViewModel.countryKey = "country_893";
            } else if (prefix == 896) {
                productViewModel.countryKey = "country_896";
            } else if (prefix == 899) {
                productViewModel.countryKey = "country_899";
            } else if (900 <= prefix && prefix < 920) {
                productViewModel.countryKey = "country_900";
            } else if (930 <= prefix && prefix < 940) {
                productViewModel.countryKey = "country_930";
            } else if (940 <= prefix && prefix < 950) {
                productViewModel.countryKey = "country_940";
            } else if (prefix == 955) {
                productViewModel.countryKey = "country_955";
            } else if (prefix == 958) {
                productViewModel.countryKey = "country_958";
            }
        }

        // Keeps one scan record per distinct barcode: the row is built first and stored only when
        // a query for rows with the same code counts 0. A repeat scan of the same code therefore
        // keeps the earlier row and its createTime.
        QrCodeScanBean qrCodeScanBean = new QrCodeScanBean();
        qrCodeScanBean.code = getIntent().getStringExtra("barcode");
        qrCodeScanBean.createTime = System.currentTimeMillis();
        // count() returns a long whose int cast is compared with 0, so any existing row blocks the
        // put.
        if ((int) ObjectBox.qrCodeScanBox().query(QrCodeScanBean_.code.equal(getIntent().getStringExtra("barcode"))).build().count() == 0) {
            ObjectBox.qrCodeScanBox().put(qrCodeScanBean);
        }
    }

}
