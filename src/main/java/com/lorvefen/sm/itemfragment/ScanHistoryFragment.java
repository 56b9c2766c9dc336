/*
 * Shows scan history the same way CreateCodeFragment shows its list: a vertical list bound once in
 * initView to a ScanHistoryAdapter over a new HistoryViewModel's getScanData().
 */
package com.lorvefen.sm.itemfragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.sm.R;
import com.lorvefen.sm.model.HistoryViewModel;

import adapter.ScanHistoryAdapter;

import base.BaseFragment;

public class ScanHistoryFragment extends BaseFragment {

    public RecyclerView recyclerView;


    @Override
    public final int getLayoutId() {
        // Inflates the same layout as CreateCodeFragment, which is why the list view is again
        // looked up under rv_list.
        return R.layout.fragment_create_code;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {
        recyclerView = rootView.findViewById(R.id.rv_list);
        ScanHistoryAdapter adapter = new ScanHistoryAdapter(new HistoryViewModel().getScanData());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter);
    }
}
