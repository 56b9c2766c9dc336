package dynamicdialog;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.custom.dynamic.uicomponents.model.DialogUiModel;
import com.custom.dynamic.uicomponents.model.message.BaseDialogMessageUiModel;
import com.custom.dynamic.uicomponents.model.message.DialogLinkMessageUiModel;
import com.custom.dynamic.uicomponents.model.message.DialogTextMessageUiModel;
import com.lorvefen.sm.R;

/**
 * Dialog built from the DialogUiModel in the arguments under "KEY_DIALOG_UI_MODEL": the title (in
 * the titleColor resource unless it is -1), one view per message model by getType() (4 link text
 * with clickable spans, 5 checkbox line, any other a plain text; in the colorRes colour when
 * useTextColor is set), then the negative and positive buttons. Button taps go to {@link #listener};
 * the dialog closes by itself after a tap only when the model's autoDismiss is set. The checkbox
 * state is kept in the model's checked flag, readable by the listener through {@link #dialogUiModel};
 * while a checkbox line is unticked, the positive button only asks for it in a toast.
 */
public class DynamicDialogFragment extends DialogFragment {

    /** Receives the button taps of a DynamicDialogFragment. */
    public interface ButtonListener {
        void onPositiveClick(DynamicDialogFragment dialog);

        void onNegativeClick(DynamicDialogFragment dialog);
    }

    /** Set before show(); null means taps only dismiss (when autoDismiss is set). */
    public ButtonListener listener;
    public DialogUiModel dialogUiModel;
    private boolean hasCheckBox;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogUiModel = requireArguments().getParcelable("KEY_DIALOG_UI_MODEL");
        View root = inflater.inflate(R.layout.dialog_dynamic, container, false);
        TextView title = root.findViewById(R.id.dialog_title);
        title.setText(dialogUiModel.title);
        if (dialogUiModel.titleColor != -1) {
            title.setTextColor(ContextCompat.getColor(requireContext(), dialogUiModel.titleColor));
        }

        LinearLayout messages = root.findViewById(R.id.dialog_messages);
        for (BaseDialogMessageUiModel messageUiModel : dialogUiModel.messageUiModels) {
            if (messageUiModel.getType() == 5) {
                hasCheckBox = true;
                CheckBox checkBox = new CheckBox(requireContext());
                checkBox.setText(((DialogTextMessageUiModel) messageUiModel).message);
                checkBox.setChecked(dialogUiModel.checked);
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> dialogUiModel.checked = isChecked);
                addMessage(messages, checkBox);
            } else {
                TextView textView = new TextView(requireContext());
                if (messageUiModel.getType() == 4) {
                    textView.setText(((DialogLinkMessageUiModel) messageUiModel).spannableStringBuilder);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                } else if (messageUiModel instanceof DialogTextMessageUiModel) {
                    textView.setText(((DialogTextMessageUiModel) messageUiModel).message);
                }
                addMessage(messages, textView);
            }
        }

        TextView negative = root.findViewById(R.id.dialog_negative);
        TextView positive = root.findViewById(R.id.dialog_positive);
        negative.setText(dialogUiModel.buttonUiModel.negativeButtonTitle);
        positive.setText(dialogUiModel.buttonUiModel.positiveButtonTitle);
        negative.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNegativeClick(this);
            }
            dismissIfAuto();
        });
        positive.setOnClickListener(v -> {
            if (hasCheckBox && !dialogUiModel.checked) {
                Toast.makeText(requireContext(), R.string.str_tick_agree, Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                listener.onPositiveClick(this);
            }
            dismissIfAuto();
        });

        setCancelable(dialogUiModel.backCancel);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(dialogUiModel.outSideCancel);
    }

    /** Adds a message line, in the model's text colour when useTextColor is set. */
    public void addMessage(LinearLayout messages, TextView line) {
        if (dialogUiModel.useTextColor) {
            line.setTextColor(ContextCompat.getColor(requireContext(), dialogUiModel.colorRes));
        }
        messages.addView(line);
    }

    public void dismissIfAuto() {
        if (dialogUiModel.autoDismiss && isAdded()) {
            dismiss();
        }
    }
}
