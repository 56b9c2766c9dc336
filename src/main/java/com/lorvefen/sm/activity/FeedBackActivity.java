/*
 * Feedback form with content, contact and title inputs and a submit button. Submit checks that all
 * three fields have text, then shows a snackbar and closes. Taps on the title view are counted in
 * AppState and open a FeedbackDialogFragment on the first tap and every ninth after it.
 */
package com.lorvefen.sm.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorvefen.sm.utils.AppState;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.lorvefen.sm.R;

import dialog.FeedbackDialogFragment;

import base.BaseActivity;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    public EditText contentInput, contactInput, titleInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        findViewById(R.id.back_view).setOnClickListener(view -> finish());
        contentInput = findViewById(R.id.content);
        contactInput = findViewById(R.id.contact);
        titleInput = findViewById(R.id.feedback_title);
        findViewById(R.id.title).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit) {
            // Only emptiness is checked, so a field holding only spaces passes.
            if (TextUtils.isEmpty(contentInput.getText().toString()) || TextUtils.isEmpty(contactInput.getText().toString()) || TextUtils.isEmpty(titleInput.getText().toString())) {
                Snackbar.make(view, "Please input", Snackbar.LENGTH_SHORT).show();
                return;
            }
            // After this the activity closes, and the submitted text is not used by this method.
            Snackbar.make(view, "success", Snackbar.LENGTH_SHORT).show();
            finish();
        } else {
            if (id == R.id.title) {
                FragmentManager fm = getSupportFragmentManager();
                // Shown on the first tap and on every ninth tap after it
                if (AppState.feedbackTitleTaps % 9 == 0) {
                    new FeedbackDialogFragment().show(fm, "javaClass");
                }
                // feedbackTitleTaps is read through the class, so the count is shared by every
                // instance and lasts as long as the process.
                AppState.feedbackTitleTaps++;
            }
        }

    }
}
