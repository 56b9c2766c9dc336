package home;

import android.content.Intent;

import com.lorvefen.sm.R;
import com.lorvefen.sm.activity.CreatorTypeActivity;
import com.lorvefen.sm.activity.ScannerActivity;
import com.lorvefen.sm.model.QrCodeCreateBean;

import base.BaseFragment;

/**
 * The scanner tab. Opens ScannerActivity, and CreatorTypeActivity for each QR code type with a
 * QrCodeCreateBean of that type as the "data" extra. Type codes: 1 URL, 2 Wi-Fi, 3 phone, 4 text,
 * 5 email, 6 vCard.
 */
public class ScanFragment extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_scan;
    }

    @Override
    public final void initView() {
        rootView.findViewById(R.id.scanBtn).setOnClickListener(v -> startActivity(new Intent(requireActivity(), ScannerActivity.class)));

        // Button i opens the editor of type i + 1, titled titles[i].
        int[] ids = {R.id.createUrl, R.id.createWifi, R.id.createTel, R.id.createText, R.id.createEmail, R.id.createVCard};
        String[] titles = {"URL", "Wi-Fi", "Tel", "Text", "Email", "vCard"};
        for (int i = 0; i < ids.length; i++) {
            final int type = i + 1;
            final String title = titles[i];
            rootView.findViewById(ids[i]).setOnClickListener(v -> openCreator(type, title));
        }
    }

    public void openCreator(int type, String title) {
        QrCodeCreateBean qrCodeCreateBean = new QrCodeCreateBean();
        qrCodeCreateBean.type = type;
        qrCodeCreateBean.title = title;
        startActivity(new Intent(requireActivity(), CreatorTypeActivity.class).putExtra("data", qrCodeCreateBean));
    }
}
