package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row click callback of GiftCardAdapter, PayPalAdapter, HabitAdapter and ProgressAdapter: the
 * adapter, the row's view and its position.
 */
public interface OnItemClickListener {
    void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position);
}
