package creator;

import android.content.Intent;
import android.widget.EditText;

import com.lorvefen.sm.R;
import com.lorvefen.sm.activity.CodeCreatorActivity;
import com.lorvefen.sm.model.QrCodeCreateBean;

import base.BaseFragment;

/**
 * Base of the QR code editors in CreatorTypeActivity: the create button puts the input into the
 * activity's "data" QrCodeCreateBean ({@link #fill}) and opens CodeCreatorActivity with it as "data".
 */
public abstract class CreatorFragment extends BaseFragment {

    /** Copies this editor's input into the bean. */
    public abstract void fill(QrCodeCreateBean qrCodeCreateBean);

    /** The text typed into the EditText with this id. */
    public String input(int id) {
        return ((EditText) rootView.findViewById(id)).getText().toString();
    }

    @Override
    public final void initView() {
        rootView.findViewById(R.id.create_btn).setOnClickListener(v -> {
            QrCodeCreateBean qrCodeCreateBean = (QrCodeCreateBean) requireActivity().getIntent().getSerializableExtra("data");
            fill(qrCodeCreateBean);
            startActivity(new Intent(requireActivity(), CodeCreatorActivity.class).putExtra("data", qrCodeCreateBean));
        });
    }
}
