/*
 * Startup screen: sets the ad unit ids, loads the lucky-wheel settings from the lucky_config.json
 * asset into WheelManager, and resets the earn-view flag on each launch. If consent is already
 * stored under DEFAULT_PRIVATE_STATE, SplashHandler starts at once, filling the progress bar and
 * then opening MainActivity. Otherwise it builds a consent dialog and hands it to a
 * DynamicDialogFragment. That dialog has a message, a text with two clickable links, a checkbox,
 * and decline/agree buttons, and its DialogButtonListener is given this activity. The progress
 * loop is driven by the handler posting message 1 to itself every 10 ms.
 */
package com.lorvefen.sm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.widget.ProgressBar;

import com.custom.dynamic.uicomponents.model.DialogUiModel;
import com.custom.dynamic.uicomponents.model.button.DialogButtonUiModel;
import com.custom.dynamic.uicomponents.model.message.DialogCheckBoxMessageUiModel;
import com.custom.dynamic.uicomponents.model.message.DialogLinkMessageUiModel;
import com.custom.dynamic.uicomponents.model.message.DialogTextMessageUiModel;
import com.google.gson.Gson;
import com.galbelix.makemoneysdk.model.AdHelper;
import com.tencent.mmkv.MMKV;
import com.lorvefen.sm.utils.MMKVConfig;
import com.lorvefen.sm.wheel.model.WheelConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import luckywheel.WheelManager;

import ui.AgreementClickListener;
import ui.DialogButtonListener;
import ui.PrivacyClickListener;

import dynamicdialog.DynamicDialogFragment;

import link.LinkSpanConfig;

import span.ColorLinkSpan;

import base.BaseActivity;

public class SplashActivity extends BaseActivity {
    public ProgressBar progressBar;
    /**
     * Runs from 0 to 100, advanced by one per handler message.
     */
    public int progress = 0;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread here; as an inner class it holds the activity, which is why onDestroy clears its
     * queue.
     */
    @SuppressLint("HandlerLeak")
    public SplashHandler progressHandler = new SplashHandler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AdHelper.INSTANCE.setInterstitialId("YOUR_INTERSTITIAL_ID");
        AdHelper.INSTANCE.setRewardId("YOUR_REWARD_ID");
        AdHelper.INSTANCE.setNativeId("YOUR_NATIVE_ID");

        progressBar = findViewById(R.id.progress_bar);
        // try-with-resources closes the reader and stream; a missing or unreadable asset is only
        // printed, so WheelManager stays uninitialised and startup still goes on.
        try (InputStream inputStream = getResources().getAssets().open("lucky_config.json");
             InputStreamReader reader = new InputStreamReader(inputStream)) {

            WheelConfig wheelConfig = new Gson().fromJson(reader, WheelConfig.class);
            WheelManager.Holder.INSTANCE.init(getApplication(), wheelConfig);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Written on every launch, so this flag always starts out false.
        MMKV.defaultMMKV().encode(MMKVConfig.IS_OPEN_EARN_VIEW, false);


        // In the else branch this method never posts message 1; the dialog's listener receives the
        // activity instead.
        if (MMKV.defaultMMKV().decodeBool(MMKVConfig.DEFAULT_PRIVATE_STATE, false)) {
            progressHandler.sendEmptyMessage(1);

        } else {
            String title = getString(R.string.gdpr);
            ArrayList messages = new ArrayList<>();
            String message = getString(R.string.gdpr_message);
            messages.add(new DialogTextMessageUiModel(message));

            String longTexts = getString(R.string.gdpr_think);

            // Fixed character ranges, end exclusive ([10,18) and [19,25)), of the gdpr_think text
            // get the agreement and privacy links, so they must match that string resource in
            // every locale.
            LinkSpanConfig[] linkSpanConfigs = new LinkSpanConfig[]{
                    new LinkSpanConfig(10, 18, new AgreementClickListener(this)),
                    new LinkSpanConfig(19, 25, new PrivacyClickListener(this)),
            };

            DialogLinkMessageUiModel dialogLinkMessageUiModel = new DialogLinkMessageUiModel(longTexts);
            // 链接点击事件和样式
            for (LinkSpanConfig linkSpanConfig : linkSpanConfigs) {
                // Each span is built from its config's listener, the link colour and the range,
                // and setSpan reuses that range; SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at
                // either edge outside the link.
                ColorLinkSpan linkSpan = new ColorLinkSpan(linkSpanConfig.listener, Color.parseColor("#ff2d68fd"), linkSpanConfig.start, linkSpanConfig.end);
                dialogLinkMessageUiModel.spannableStringBuilder.setSpan(linkSpan, linkSpan.start, linkSpan.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            messages.add(dialogLinkMessageUiModel);

            messages.add(new DialogCheckBoxMessageUiModel(2));

            DialogUiModel dialogUiModel = new DialogUiModel();
            dialogUiModel.titleImage = -1;
            dialogUiModel.title = title;
            dialogUiModel.titleColor = -1;
            dialogUiModel.messageUiModels = messages;
            dialogUiModel.messageGravity = 4;
            DialogButtonUiModel buttonUiModel = new DialogButtonUiModel();
            buttonUiModel.negativeButtonTitle = "拒绝";
            buttonUiModel.positiveButtonTitle = "同意";
            buttonUiModel.positiveButtonStyleOption = 2;
            dialogUiModel.buttonUiModel = buttonUiModel;
            dialogUiModel.showCloseImage = false;
            // Outside taps, back and auto-dismiss are all off, so the dialog closes only through
            // its buttons.
            dialogUiModel.outSideCancel = false;
            dialogUiModel.backCancel = false;
            dialogUiModel.autoDismiss = false;
            dialogUiModel.useTextColor = true;
            dialogUiModel.colorRes = android.R.color.black;

            DynamicDialogFragment dynamicDialogFragment = new DynamicDialogFragment();
            Bundle arguments = new Bundle();
            // The fragment reads its layout model from its arguments under this key, so
            // DialogUiModel travels as a Parcelable.
            arguments.putParcelable("KEY_DIALOG_UI_MODEL", dialogUiModel);
            dynamicDialogFragment.setArguments(arguments);
            dynamicDialogFragment.listener = new DialogButtonListener(this);
            // 显示Dialog
            dynamicDialogFragment.show(getSupportFragmentManager(), "Dynamic");
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending ticks keeps a destroyed splash from starting MainActivity later.
        progressHandler.removeCallbacksAndMessages(null);
    }

    class SplashHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: the first message moves progress 0 to 1, the hundredth moves 99 to 100, and
            // the hundred-and-first sees 100 and leaves, so with 100 delays of 10 ms the bar fills
            // in about one second.
            if (msg.what == 1) {
                if (progress == 100) {
                    // Clears any extra queued message 1 so MainActivity is started only once.
                    progressHandler.removeCallbacksAndMessages(null);
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    progress++;
                    progressBar.setProgress(progress);

                    progressHandler.sendEmptyMessageDelayed(1, 10);
                }
            }
        }
    }


}
