/*
 * Reads a QrCodeCreateBean from the "data" extra and adds the input fragment for its type to
 * R.id.container: URL, Wi-Fi, phone, text, email or contact. Each case runs the same
 * add-and-commit transaction with a different fragment.
 */
package com.lorvefen.sm.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import creator.EmailFragment;
import creator.TelFragment;
import creator.TextFragment;
import creator.UrlFragment;
import creator.VCardFragment;
import creator.WifiFragment;

import com.lorvefen.sm.R;
import com.lorvefen.sm.model.QrCodeCreateBean;
import com.lorvefen.sm.utils.Constant;

import base.BaseActivity;

public class CreatorTypeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creator_type);
        QrCodeCreateBean bean = (QrCodeCreateBean) getIntent().getSerializableExtra("data");
        // The extra must be present, since a null bean throws here; a type matching no case leaves
        // the container empty.
        switch (bean.type) {
            case Constant.QR_TYPE_WEBSITE: {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The fragment is created without arguments, so the bean is not handed to it by
                // this activity.
                transaction.add(R.id.container, new UrlFragment());
                transaction.commit();
                break;
            }
            case Constant.QR_TYPE_WIFI: {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.container, new WifiFragment());
                transaction.commit();
                break;
            }
            case Constant.QR_TYPE_TEL: {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.container, new TelFragment());
                transaction.commit();
                break;
            }
            case Constant.QR_TYPE_TEXT: {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.container, new TextFragment());
                transaction.commit();
                break;
            }
            case Constant.QR_TYPE_EMAIL: {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.container, new EmailFragment());
                transaction.commit();
                break;
            }
            case Constant.QR_TYPE_CONTACT: {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.container, new VCardFragment());
                transaction.commit();
                break;
            }
        }


    }
}
