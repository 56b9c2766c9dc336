/*
 * Screen showing today's habit progress: a ten-column staggered grid of every habit's individual
 * entries and a vertical list of the habits themselves, both filled from
 * DataUtils.getHabitLists(). refreshProgress flattens each habit's entries into one list for the
 * grid, counts the entries with state 0 as completed, and shows the count as done/total. The list
 * adapter is fed from a second call to getHabitLists, made after the grid is set up.
 */
package com.lorvefen.sm.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.lorvefen.sm.R;
import com.lorvefen.sm.model.HabitDataBean;
import com.lorvefen.sm.utils.DataUtils;
import com.lorvefen.sm.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import click.BackClickListener;
import handlers.ClickListener;
import habit.HabitItemClickListener;
import adapter.HabitAdapter;
import adapter.ProgressAdapter;
import base.BaseActivity;

public class TodayProgressActivity extends BaseActivity {
    public static final int INITIAL_COUNT = 0;
    public HabitAdapter habitAdapter;
    public RecyclerView habitGrid;
    public RecyclerView habitList;
    public ArrayList habitItems = new ArrayList<>();
    public ArrayList dataBeans = new ArrayList<>();
    public int completedCount = 0;
    public ProgressAdapter progressAdapter;
    public TextView progressText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_progress);
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this, 6));
        this.habitGrid = findViewById(R.id.habit_grid);
        this.habitList = findViewById(R.id.habit_list);
        this.progressText = findViewById(R.id.progress_text);
        this.habitAdapter = new HabitAdapter(this);
        // The grid has ten columns and scrolls vertically; items flow into columns by their height
        // rather than sitting in fixed rows.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(10, StaggeredGridLayoutManager.VERTICAL);
        this.habitGrid.setLayoutManager(gridLayoutManager);
        this.habitGrid.addItemDecoration(new SpaceItemDecoration(10, 10, true));
        this.habitGrid.setAdapter(this.habitAdapter);
        this.habitAdapter.setOnItemClickListener(new ClickListener(6));
        // This call must come after habitAdapter is created, because refreshProgress writes the
        // adapter's data and notifies it.
        refreshProgress();
        this.progressAdapter = new ProgressAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.habitList.setLayoutManager(layoutManager);
        this.habitList.setAdapter(this.progressAdapter);
        this.progressAdapter.setOnItemClickListener(new HabitItemClickListener(this));
        this.habitItems.addAll(DataUtils.getHabitLists());
        this.progressAdapter.items = this.habitItems;
        this.progressAdapter.notifyDataSetChanged();
    }

    public final void refreshProgress() {
        List<HabitDataBean> beans = DataUtils.getHabitLists();
        for (int i = 0; i < beans.size(); i++) {
            // Every habit's entries are appended in habit order. Both this list and completedCount
            // only grow, so each call adds on top of the totals from earlier calls.
            this.dataBeans.addAll(beans.get(i).getDataBeans());
        }
        this.habitAdapter.data = this.dataBeans;
        this.habitAdapter.notifyDataSetChanged();
        for (int i = 0; i < this.dataBeans.size(); i++) {
            // State 0 counts as completed. For example, entries with states 0, 1, 0 give
            // completedCount 2 and the text 2/3.
            if (((HabitDataBean.DataBean) this.dataBeans.get(i)).getState() == 0) {
                this.completedCount++;
            }
        }
        // With no entries, both sides are 0, so the snackbar also shows when there is nothing to
        // complete. The value 1500 is the display time in milliseconds.
        if (this.completedCount == this.dataBeans.size()) {
            Snackbar.make(this.progressText, "大礼包可以领取了", 1500).show();
        }
        this.progressText.setText(this.completedCount + "/" + this.dataBeans.size());
    }
}
