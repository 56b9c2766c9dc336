/*
 * Screen for history that only wires its back, option and action views to listener classes, each
 * given this activity.
 */
package com.lorvefen.sm.activity;

import android.os.Bundle;

import com.lorvefen.sm.R;

import click.BackClickListener;
import history.HistoryActionListener;
import history.HistoryClickListener;

import base.BaseActivity;

public class HistoryActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        findViewById(R.id.back_view).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.option).setOnClickListener(new HistoryClickListener(this));
        findViewById(R.id.action).setOnClickListener(new HistoryActionListener(this));
    }
}
