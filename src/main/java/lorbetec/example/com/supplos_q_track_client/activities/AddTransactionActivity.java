/*
 * Collects a production transaction from form fields, asks for confirmation, then posts it. The
 * Send button calls confirmSendTransaction, which copies the field values into arguments for
 * ConfirmSendTransactionDialogFragment, and the dialog reports back through the listener methods.
 * On confirmation the fields are read again, not taken from the dialog, into a Transaction that
 * send posts to "transactions". Cancel only dismisses the dialog, leaving the form open with its
 * input.
 */
package lorbetec.example.com.supplos_q_track_client.activities;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import lorbetec.example.com.supplos_q_track_client.R;
import lorbetec.example.com.supplos_q_track_client.config.Meta;
import lorbetec.example.com.supplos_q_track_client.fragments.ConfirmSendTransactionDialogFragment;
import lorbetec.example.com.supplos_q_track_client.objects.DefectPart;
import lorbetec.example.com.supplos_q_track_client.objects.DefectType;
import lorbetec.example.com.supplos_q_track_client.objects.Transaction;

import static lorbetec.example.com.supplos_q_track_client.fragments.ConfirmSendTransactionDialogFragment.*;

public class AddTransactionActivity extends DataEntryActivity implements ConfirmSendTransactionDialogFragmentListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_transaction);
        // When date input is off the field is hidden, and onDialogPositiveClick fills
        // transaction_date itself from created_at.
        if (!Meta.ALLOW_TRANSACTION_DATE_INPUT) findViewById(R.id.edit_text_transaction_date).setVisibility(View.GONE);
    }

    public void confirmSendTransaction(View view) {
        Bundle args = new Bundle();
        args.putString(ARG_PART_NO, text(R.id.edit_text_part_no));
        args.putString(ARG_FROM, text(R.id.edit_text_from));
        args.putString(ARG_TO, text(R.id.edit_text_to));
        // Quantity and actual cycle time go through number, so blank fields are passed as "0", the
        // same value parsed when sending.
        args.putString(ARG_QUANTITY, number(R.id.edit_text_quantity));
        args.putString(ARG_SCRAP, text(R.id.edit_text_scrap));
        args.putString(ARG_ACTUAL_CYCLE_TIME, number(R.id.edit_text_actual_cycle_time));
        args.putString(ARG_STANDARD_CYCLE_TIME, text(R.id.edit_text_standard_cycle_time));
        // The spinner's label text is shown here, while the positive click uses the selected
        // position instead.
        args.putString(ARG_DEFECT_TYPE, ((Spinner) findViewById(R.id.spinner_defect_type)).getSelectedItem().toString());
        args.putString(ARG_DEFECT_PART, ((Spinner) findViewById(R.id.spinner_defect_part)).getSelectedItem().toString());
        DialogFragment dialog = new ConfirmSendTransactionDialogFragment();
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "confirm");
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // Dismissed first, so the dialog closes even when parsing below fails and nothing is sent.
        dialog.dismiss();
        try {
            Transaction transaction = new Transaction(text(R.id.edit_text_operator_id), text(R.id.edit_text_document_id),
                    text(R.id.edit_text_from), text(R.id.edit_text_to), text(R.id.edit_text_machine_id),
                    Integer.parseInt(number(R.id.edit_text_quantity)), Integer.parseInt(number(R.id.edit_text_actual_cycle_time)),
                    text(R.id.edit_text_transaction_date), text(R.id.edit_text_remarks), text(R.id.edit_text_job_id));
            if (!Meta.ALLOW_TRANSACTION_DATE_INPUT) transaction.put("transaction_date", transaction.get("created_at"));
            String scrap = text(R.id.edit_text_scrap);
            // An empty scrap field adds no scrap; a value such as "3" becomes addScrap(3), and
            // non-numeric text ends in the catch.
            if (scrap.length() > 0) transaction.addScrap(Integer.parseInt(scrap));
            int defectType = ((Spinner) findViewById(R.id.spinner_defect_type)).getSelectedItemPosition();
            // Position 0 of each spinner means no defect; position 2, for instance, becomes new
            // DefectType(2).
            if (defectType > 0) transaction.addDefectType(new DefectType(defectType));
            int defectPart = ((Spinner) findViewById(R.id.spinner_defect_part)).getSelectedItemPosition();
            if (defectPart > 0) transaction.addDefectPart(new DefectPart(defectPart));
            send("transactions", transaction);
        } catch (Exception e) {
            // A number too large for an int: nothing is sent.
        }
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        dialog.dismiss();
    }

    // An empty number field counts as 0.
    private String number(int id) {
        String text = text(id);
        return text.length() > 0 ? text : "0";
    }
}
