/*
 * Builds the ObjectBox store and hands out boxes for created and scanned QR code records from it.
 * init must run first, because both box accessors read the static store, and that field is
 * assigned only when init reaches build. init resolves the application context and its files
 * directory by reflection, makes an "objectbox" folder inside that directory, and builds a store
 * of that name there. A failing step throws before the field is set.
 */
package com.lorvefen.sm.utils;

import android.content.Context;

import com.lorvefen.sm.model.MyObjectBox;
import com.lorvefen.sm.model.QrCodeCreateBean;
import com.lorvefen.sm.model.QrCodeScanBean;

import io.objectbox.BoxStore;

import java.io.File;
import java.lang.reflect.Method;

import io.objectbox.Box;
import io.objectbox.BoxStoreBuilder;

public class ObjectBox {
    /**
     * Assigned only by init, after every directory check has passed.
     */
    private static BoxStore store;

    public static void init(Context context) {
        BoxStoreBuilder builder = MyObjectBox.builder();
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new NullPointerException("Context may not be null");
        } else {
            Object androidContext;
            try {
                // Invoking getApplicationContext on the application context itself gives the
                // object passed to the builder; any reflection failure surfaces as a
                // RuntimeException.
                androidContext = applicationContext.getClass().getMethod("getApplicationContext").invoke(applicationContext);
            } catch (Exception e) {
                throw new RuntimeException("context must be a valid Android Context", e);
            }

            builder.androidContext(androidContext);

            File baseDirectory;
            try {
                Method baseDirectoryMethod = applicationContext.getClass().getMethod("getFilesDir");
                baseDirectory = (File)baseDirectoryMethod.invoke(applicationContext);
                // getFilesDir is called at most twice; a second null falls through to the
                // IllegalStateException below.
                if (baseDirectory == null) {
                    System.err.println("getFilesDir() returned null - retrying once...");
                    baseDirectory = (File)baseDirectoryMethod.invoke(applicationContext);
                }
            } catch (Exception e) {
                throw new RuntimeException("Could not init with given Android context (must be sub class of android.content.Context)", e);
            }

            if (baseDirectory == null) {
                throw new IllegalStateException("Android files dir is null");
            } else if (!baseDirectory.exists()) {
                throw new IllegalStateException("Android files dir does not exist");
            } else {
                String androidDirName = "objectbox";
                File androidDir = new File(baseDirectory, androidDirName);
                if (!androidDir.exists()) {

                    // The mkdir result is ignored; existence is checked again right after, so a
                    // failed create throws with the folder path.
                    androidDir.mkdir();
                    if (!androidDir.exists()) {
                        throw new RuntimeException("Could not init Android base dir at " + androidDir.getAbsolutePath());
                    }
                }

                if (!androidDir.isDirectory()) {
                    throw new RuntimeException("Android base dir is not a dir: " + androidDir.getAbsolutePath());
                } else {
                    builder.name("objectbox");
                    builder.baseDirectory(androidDir);

                    store = builder.build();
                }
            }
        }
    }

    /**
     * Calling either accessor before init throws a NullPointerException because store is still
     * null.
     */
    public static Box<QrCodeCreateBean> qrCodeCreateBox(){
        return store.boxFor(QrCodeCreateBean.class);
    }

    public static Box<QrCodeScanBean> qrCodeScanBox(){
        return store.boxFor(QrCodeScanBean.class);
    }
}
