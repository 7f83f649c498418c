/*
 * Builds a confirmation dialog that shows a pending transaction's details, all passed in as string
 * arguments, and reports the user's choice to the host. onAttach casts the host context to the
 * listener interface and stores it. onCreateDialog then reads the arguments, fills the text views,
 * shows or hides some of them, and wires the send and cancel views to that listener. onResume
 * stretches the shown window to full width. The builder gets no buttons; the two text views act as
 * buttons.
 */
package lorbetec.example.com.supplos_q_track_client.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import lorbetec.example.com.supplos_q_track_client.R;

public class ConfirmSendTransactionDialogFragment extends DialogFragment {

    /**
     * Argument keys; every value is read with getString, so callers must store strings, even
     * numeric ones such as quantity and cycle times.
     */
    public static final String ARG_PART_NO = "PART_NO";
    public static final String ARG_FROM = "FROM";
    public static final String ARG_TO = "TO";
    public static final String ARG_QUANTITY = "QUANTITY";
    public static final String ARG_SCRAP = "SCRAP";
    public static final String ARG_ACTUAL_CYCLE_TIME = "ACTUAL_CYCLE_TIME";
    public static final String ARG_STANDARD_CYCLE_TIME = "ARG_STANDARD_CYCLE_TIME";
    public static final String ARG_DEFECT_TYPE = "ARG_DEFECT_TYPE";
    public static final String ARG_DEFECT_PART = "ARG_DEFECT_PART";

    /**
     * Implemented by the host; each callback receives the dialog that fired it.
     */
    public interface ConfirmSendTransactionDialogFragmentListener {
        void onDialogPositiveClick(DialogFragment dialog);
        void onDialogNegativeClick(DialogFragment dialog);
    }

    /**
     * Set in onAttach, which runs before onCreateDialog, so the click handlers can rely on it.
     */
    ConfirmSendTransactionDialogFragmentListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Null parent because the AlertDialog supplies the container once the view is passed to
        // setView.
        final View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_confirm_send_transaction_dialog, null);
        Bundle args = getArguments();
        String partNo, quantity, scrap, from, to, actualCycleTime, standardCycleTime, defectType, defectPart;
        partNo = args.getString(ARG_PART_NO);
        from = args.getString(ARG_FROM);
        to = args.getString(ARG_TO);
        quantity = args.getString(ARG_QUANTITY);
        scrap = args.getString(ARG_SCRAP);
        actualCycleTime = args.getString(ARG_ACTUAL_CYCLE_TIME);
        standardCycleTime = args.getString(ARG_STANDARD_CYCLE_TIME);
        defectType = args.getString(ARG_DEFECT_TYPE);
        defectPart = args.getString(ARG_DEFECT_PART);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.confirm_send_transaction_dialog_title)
                .setView(view);

        TextView textViewPartNo = (TextView) view.findViewById(R.id.text_view_confirm_send_transaction_part_no);
        TextView textViewFrom = (TextView) view.findViewById(R.id.text_view_confirm_send_transaction_from);
        TextView textViewTo = (TextView) view.findViewById(R.id.confirm_send_transaction_to);
        TextView textViewQuantity = (TextView) view.findViewById(R.id.text_view_confirm_send_transaction_quantity);
        TextView textViewSend = (TextView) view.findViewById(R.id.text_view_confirm_send_transaction_send);
        TextView textViewCancel = (TextView) view.findViewById(R.id.text_view_confirm_send_transaction_cancel);
        TextView textViewActualCycleTime = (TextView) view.findViewById(R.id.text_view_confirm_send_transaction_actual_cycle_time);
        TextView textViewDefectTypeAndPart = (TextView) view.findViewById(R.id.text_view_confirm_send_transaction_defect_type_and_part);

        textViewPartNo.setText(getResources().getString(R.string.confirm_send_transaction_dialog_part_no, partNo));
        textViewFrom.setText(from);
        textViewTo.setText(to);
        textViewActualCycleTime.setText(getResources().getString(R.string.confirm_send_transaction_dialog_actual_cycle_time, actualCycleTime, standardCycleTime));
        // Hidden only when both type and part equal the none string resource; for example, type
        // none with a real part still shows the line. A missing argument gives null here and
        // throws.
        if (defectType.equals(getString(R.string.none)) && defectPart.equals(getString(R.string.none))) {
            textViewDefectTypeAndPart.setVisibility(View.GONE);
        } else {
            textViewDefectTypeAndPart.setVisibility(View.VISIBLE);
        }
        textViewDefectTypeAndPart.setText(getResources().getString(R.string.confirm_send_transaction_dialog_defect_type_part, defectType, defectPart));
        // actualCycleTime must parse as an integer; zero hides the line with INVISIBLE, which
        // keeps its space, unlike GONE above.
        if (Integer.parseInt(actualCycleTime) == 0) textViewActualCycleTime.setVisibility(View.INVISIBLE);

        // ARG_SCRAP must be present, even as an empty string. Non-empty scrap shows quantity and
        // scrap in one formatted string at 60sp. Empty scrap shows the bare quantity at the
        // layout's size.
        if (scrap.length() > 0) {
            textViewQuantity.setText(getResources().getString(R.string.confirm_send_transaction_dialog_qty_scrap, quantity, scrap));
            textViewQuantity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);

        } else {
            textViewQuantity.setText(quantity);
        }

        // Captured because inside the anonymous listeners this refers to the OnClickListener, not
        // the fragment.
        final DialogFragment dialogFragment = this;
        // Neither handler dismisses the dialog; each only reports to the listener.
        textViewSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogPositiveClick(dialogFragment);
            }
        });

        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogNegativeClick(dialogFragment);
            }
        });


        return builder.create();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Done here because by onResume the dialog exists and is showing, so its window attributes
        // can be changed.
        WindowManager.LayoutParams params = getDialog().getWindow()
                .getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getDialog().getWindow().setAttributes(params);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time with a message naming the host when it lacks the interface.
        try {
            listener = (ConfirmSendTransactionDialogFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement ConfirmSendTransactionDialogFragmentListener");
        }
    }



}
