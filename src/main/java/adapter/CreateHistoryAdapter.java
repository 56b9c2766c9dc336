package adapter;

import com.lorvefen.sm.model.QrCodeCreateBean;
import com.lorvefen.sm.model.QrCodeHistoryMulti;
import com.lorvefen.sm.utils.Constant;

import java.util.List;

/**
 * Created-codes history rows: the same DAY and CODE rows as ScanHistoryAdapter, a CODE row showing
 * the code's title and its main content.
 */
public class CreateHistoryAdapter extends ScanHistoryAdapter {

    public CreateHistoryAdapter(List<QrCodeHistoryMulti> data) {
        super(data);
    }

    /** Type codes as in CodeCreatorActivity: 1 URL, 2 Wi-Fi, 3 phone, 4 text, 5 email, 6 vCard. */
    @Override
    public String codeText(QrCodeHistoryMulti item) {
        QrCodeCreateBean bean = item.createData;
        String content;
        switch (bean.type) {
            case Constant.QR_TYPE_WEBSITE:
                content = bean.url;
                break;
            case Constant.QR_TYPE_WIFI:
                content = bean.wifiName;
                break;
            case Constant.QR_TYPE_TEL:
                content = bean.tel;
                break;
            case Constant.QR_TYPE_EMAIL:
                content = bean.email;
                break;
            case Constant.QR_TYPE_CONTACT:
                content = bean.phoneName;
                break;
            default:
                content = bean.text;
                break;
        }
        return bean.title + "  " + content;
    }
}
