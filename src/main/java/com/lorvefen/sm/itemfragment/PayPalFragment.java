/*
 * Lists the entries from PayPalUtils.getPayPalLists() in a vertical list and reloads them when
 * EventBus delivers a NumberConfig whose state is 2. initView registers for events, wires the
 * adapter and click dispatcher, and fills the items list that the adapter shares. onDestroyView
 * unregisters, so the subscriber runs only while a view exists.
 */
package com.lorvefen.sm.itemfragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lorvefen.sm.R;
import com.lorvefen.sm.utils.NumberConfig;
import com.lorvefen.sm.utils.PayPalUtils;

import java.util.ArrayList;

import click.ItemClickDispatcher;

import org.greenrobot.eventbus.ThreadMode;

import adapter.PayPalAdapter;

import base.BaseFragment;

public class PayPalFragment extends BaseFragment {


    public RecyclerView recyclerView;
    public PayPalAdapter adapter;
    public ArrayList items = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_pay_pal;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {
        EventBus.getDefault().register(this);
        recyclerView = rootView.findViewById(2131231357);
        adapter = new PayPalAdapter(requireActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter);
        // With no cache of off-screen views, a row scrolled back into view is rebound through the
        // adapter instead of being reused unchanged.
        recyclerView.setItemViewCacheSize(0);
        adapter.setOnItemClickListener(new ItemClickDispatcher(this, 17));
        // The adapter keeps this same list instance, which onReceiveMsg later clears and refills.
        // A view made again on this same fragment starts from an empty list.
        items.clear();
        items.addAll(PayPalUtils.getPayPalLists());
        adapter.data = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(NumberConfig config){
        // Other states are ignored. For example, a config whose getState() is 1 leaves the list as
        // it is, while 2 clears and refills it.
        if (config.getState() == 2){
            items.clear();
            items.addAll(PayPalUtils.getPayPalLists());
            adapter.data = items;
            adapter.notifyDataSetChanged();
        }
    }
}
