/*
 * Drives the home screen through each data-entry form under Robolectric against StubServer,
 * checking the path and JSON each form posts. open checks the version label and the started
 * activity, then builds that screen; send clicks and waits for the screen to finish; confirm opens
 * the transaction dialog. The transaction is first cancelled, which must post nothing, then
 * confirmed.
 */
package lorbetec.example.com.supplos_q_track_client.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import lorbetec.example.com.supplos_q_track_client.R;
import lorbetec.example.com.supplos_q_track_client.objects.Transaction;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseTaskActivityTest {
    private static Activity open(int button, Class<? extends Activity> screen, int field, String text) {
        Activity home = Robolectric.setupActivity(ChooseTaskActivity.class);
        assertEquals("Version 1.1.4", ((TextView) home.findViewById(R.id.text_view_version)).getText().toString());
        home.findViewById(button).performClick();
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Robolectric only records the start request, so the screen is created separately.
        Activity activity = Robolectric.setupActivity(screen);
        ((EditText) activity.findViewById(field)).setText(text);
        return activity;
    }

    // Clicks and returns what the stand-in got last once the screen finishes, in 2 s, else null.
    private static String send(Activity screen, View view) throws Exception {
        view.performClick();
        // Up to 40 waits of 50 ms; idling the main looper runs the finish that send posts with
        // runOnUiThread.
        for (int i = 0; i < 40 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // RECEIVED keeps every request, so its last entry is the one from this click.
        return screen.isFinishing() ? StubServer.RECEIVED.lastElement() : null;
    }

    private static Dialog confirm(Activity form) {
        form.findViewById(R.id.button_send).performClick();
        // Idling lets the dialog fragment show before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void walksEveryScreen() throws Exception {
        StubServer.start();
        Activity screen = open(R.id.button_add_document, AddDocumentActivity.class, R.id.edit_text_document_id, "D7");
        assertEquals("/documents {\"document_id\":\"D7\"}", send(screen, screen.findViewById(R.id.button_send)));
        screen = open(R.id.button_add_schedule_item, AddScheduleItemActivity.class, R.id.edit_text_job_id, "J3");
        assertEquals("/schedule_items {\"job_id\":\"J3\"}", send(screen, screen.findViewById(R.id.button_send)));

        Activity form = open(R.id.button_add_transaction, AddTransactionActivity.class, R.id.edit_text_scrap, "3");
        ((EditText) form.findViewById(R.id.edit_text_quantity)).setText("12");
        Dialog dialog = confirm(form);
        assertEquals("12 (scrap 3)", ((TextView) dialog.findViewById(R.id.text_view_confirm_send_transaction_quantity)).getText().toString());
        // Cancel only dismisses, so the form never finishes and send returns null after its 2 s.
        assertNull(send(form, dialog.findViewById(R.id.text_view_confirm_send_transaction_cancel)));
        assertFalse(dialog.isShowing());

        // Strips the path prefix to leave only the posted JSON body.
        JSONObject json = new JSONObject(send(form, confirm(form).findViewById(R.id.text_view_confirm_send_transaction_send)).replace("/transactions ", ""));
        assertEquals(12, json.get("quantity"));
        assertEquals(3, json.get("scrap"));
        // Rebuilding a Transaction from the posted JSON must give exactly one key fewer than that
        // JSON.
        assertEquals(json.length() - 1, new Transaction(json).length());
    }
}
