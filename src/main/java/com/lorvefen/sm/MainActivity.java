/*
 * Builds the home screen as a ViewPager2 of fragments under a TabLayout, with the MMKV flag
 * "isNonOrganic" choosing between five pages and two. The tab titles and the fragment list are
 * both picked from that flag, so each title lines up with the fragment at the same position.
 * HomePagerAdapter receives the activity itself, and TabLayoutMediator labels each tab from
 * tabTitleList. The activity registers with EventBus in onCreate and unregisters in onDestroy, and
 * in between SwitchFragmentEvent messages move the pager to a given page.
 */
package com.lorvefen.sm;

import home.EarningFragment;
import home.GiftFragment;
import home.MineFragment;
import home.ScanFragment;
import home.TaskFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galbelix.makemoneysdk.model.SwitchFragmentEvent;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.HomePagerAdapter;
import ui.TabSelectListener;

import base.BaseActivity;

public class MainActivity extends BaseActivity {

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    // 标签标题数组
    public String[] tabTitles = MMKV.defaultMMKV().decodeBool("isNonOrganic", false) ?
            new String[]{"扫描器", "我的", "earning", "task", "gift"} : new String[]{"扫描器", "我的"};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> tabTitleList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        EventBus.getDefault().register(this);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);


        // 将 tabTitles 数组中的所有元素添加到列表中
        Collections.addAll(tabTitleList, tabTitles);

        // Order must match tabTitles: Scan at 0, Mine at 1, then Earning, Task and Gift only in
        // the five-page case.
        if (MMKV.defaultMMKV().decodeBool("isNonOrganic", false)) {
            fragments.add(new ScanFragment());
            fragments.add(new MineFragment());
            fragments.add(new EarningFragment());
            fragments.add(new TaskFragment());
            fragments.add(new GiftFragment());

        } else {
            fragments.add(new ScanFragment());
            fragments.add(new MineFragment());

        }
        viewPager.setAdapter(new HomePagerAdapter(this, this));
        // 设置预加载
        viewPager.setOffscreenPageLimit(tabTitleList.size());
        //关闭viewpager2左右滑动功能
        viewPager.setUserInputEnabled(false);
        // The two false arguments turn off autoRefresh and smoothScroll, so tab taps jump straight
        // to the page without animation and tabs are not rebuilt when the adapter changes.
        new TabLayoutMediator(tabLayout, viewPager, false, false, (tab, position) -> tab.setText(tabTitleList.get(position))).attach();

        // 设置标签选中监听
        tabLayout.addOnTabSelectedListener(new TabSelectListener());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        tabLayout.clearOnTabSelectedListeners();
    }

    /**
     * Delivered on the main thread; ViewPager2 clamps the position to the page range, so with two
     * pages a position of 4 lands on page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SwitchFragmentEvent switchFragmentEvent) {
        viewPager.setCurrentItem(switchFragmentEvent.position, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
