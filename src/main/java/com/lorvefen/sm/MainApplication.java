package com.lorvefen.sm;

import com.inland.clibrary.bi.core.InlandConfigration;
import com.lorvefen.sm.utils.ObjectBox;
import com.tencent.mmkv.MMKV;
import com.utils.library.application.CBApplication;

/**
 * The Application class: sets up MMKV and the ObjectBox store before any screen starts.
 */
public class MainApplication extends CBApplication {
    public static MainApplication instance;
    /** The inland SDK's configuration, handed to InlandCoreSdk.initSdk by the inland splash. */
    public InlandConfigration inlandConfigration;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        try {
            ObjectBox.init(this);
        } catch (LinkageError e) {
            // ObjectBox's native library is served for x86-64 only: elsewhere the app runs without history.
            android.util.Log.e("MainApplication", "ObjectBox unavailable", e);
        }
        inlandConfigration = new InlandConfigration();
    }

    /** The inland splash asks for the privacy consent before its guide, also when the store check passes. */
    @Override
    public boolean delayInitByPrivacyDialog() {
        return true;
    }
}
