/*
 * Shows the create-history list. initView finds the rv_list view, gives it a vertical
 * LinearLayoutManager and binds a CreateHistoryAdapter filled once from a new HistoryViewModel's
 * getCreateData().
 */
package com.lorvefen.sm.itemfragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.sm.R;
import com.lorvefen.sm.model.HistoryViewModel;

import adapter.CreateHistoryAdapter;

import base.BaseFragment;

public class CreateCodeFragment extends BaseFragment {

    public RecyclerView recyclerView;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_create_code;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {
        recyclerView = rootView.findViewById(R.id.rv_list);
        // The data is read once each time the view is built; initData is empty and nothing here
        // refreshes the list later.
        CreateHistoryAdapter adapter = new CreateHistoryAdapter(new HistoryViewModel().getCreateData());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter);
    }
}
