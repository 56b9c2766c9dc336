/*
 * Renders QrCodeHistoryMulti entries as two kinds of row, day headers and code entries, chosen
 * from each item's own item type. Both layouts must contain a history_text view. onBindViewHolder
 * fills it either with a formatted date or with codeText, the hook that subclasses such as
 * CreateHistoryAdapter override to change what a code row says. The list is kept by reference, so
 * the caller's later edits appear after a notify.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.sm.R;
import com.lorvefen.sm.model.QrCodeHistoryMulti;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Scan history rows from HistoryViewModel: a DAY row shows its date (yyyy-MM-dd), a CODE row the
 * scanned code.
 */
public class ScanHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<QrCodeHistoryMulti> data;

    public ScanHistoryAdapter(List<QrCodeHistoryMulti> data) {
        this.data = data;
    }

    /** Text of a CODE row. */
    public String codeText(QrCodeHistoryMulti item) {
        return item.scanData.code;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than DAY gets the code layout, so an unknown type is still bound as a
        // code row.
        int layout = viewType == QrCodeHistoryMulti.DAY ? R.layout.item_history_day : R.layout.item_history_code;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QrCodeHistoryMulti item = data.get(position);
        TextView textView = holder.itemView.findViewById(R.id.history_text);
        if (item.getItemType() == QrCodeHistoryMulti.DAY) {
            // A new formatter is made on each bind, in the device locale. Only the date part of
            // item.time is shown, so entries from the same day give identical text.
            textView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(item.time));
        } else {
            // Every non-DAY row goes through codeText; here it reads scanData, so scanData must be
            // set on such items.
            textView.setText(codeText(item));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
