package creator;

import android.content.Intent;
import android.widget.EditText;

import com.lorvefen.sm.R;
import com.lorvefen.sm.activity.CodeCreatorActivity;
import com.lorvefen.sm.model.QrCodeCreateBean;

import base.BaseFragment;

/**
 * Editor of text (type 4) codes in CreatorTypeActivity: puts the input into the activity's "data"
 * QrCodeCreateBean and opens CodeCreatorActivity with it as "data".
 */
public class TextFragment extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_text;
    }

    @Override
    public final void initView() {
        EditText textEdit = rootView.findViewById(R.id.edit_text);
        rootView.findViewById(R.id.create_btn).setOnClickListener(v -> {
            QrCodeCreateBean qrCodeCreateBean = (QrCodeCreateBean) requireActivity().getIntent().getSerializableExtra("data");
            qrCodeCreateBean.text = textEdit.getText().toString();
            startActivity(new Intent(requireActivity(), CodeCreatorActivity.class).putExtra("data", qrCodeCreateBean));
        });
    }
}
