/*
 * Shows the entries from GiftCardUtils.getGiftCardList() in a two-column staggered grid and
 * rebuilds them whenever a RedeemConfig event arrives through EventBus. initView registers for
 * events, sets up the grid, spacing and click dispatcher, then fills the items list that the
 * adapter shares. onReceiveMsg refills that same list on the main thread and redraws the adapter.
 * Registration lasts from initView to onDestroyView, so events are handled only while the view
 * exists.
 */
package com.lorvefen.sm.itemfragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lorvefen.sm.R;
import com.lorvefen.sm.utils.GiftCardUtils;
import com.lorvefen.sm.utils.RedeemConfig;
import com.lorvefen.sm.utils.SpaceItemDecoration;

import java.util.ArrayList;

import click.ItemClickDispatcher;

import org.greenrobot.eventbus.ThreadMode;

import adapter.GiftCardAdapter;

import base.BaseFragment;

public class GiftCardFragment extends BaseFragment {


    public RecyclerView recyclerView;
    public GiftCardAdapter adapter;
    public static final int defaultPosition = 0;
    public ArrayList items = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_gift_card;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {
        // Paired with the unregister in onDestroyView, which is the only place this fragment stops
        // receiving events.
        EventBus.getDefault().register(this);
        recyclerView = rootView.findViewById(2131231351);
        adapter = new GiftCardAdapter(requireActivity());
        // Two spans with vertical orientation: items flow down two columns whose cells may differ
        // in height.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2,40,true));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickDispatcher(this, 16));
        // A view made again on this same fragment starts from an empty list.
        items.clear();
        items.addAll(GiftCardUtils.getGiftCardList());
        adapter.data = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(RedeemConfig config){
        // The event's contents are never read, so any posted RedeemConfig triggers a full reload.
        // notifyDataSetChanged redraws every row instead of animating single changes.
        items.clear();
        items.addAll(GiftCardUtils.getGiftCardList());
        adapter.data = items;
        adapter.notifyDataSetChanged();
    }
}
