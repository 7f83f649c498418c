/*
 * Form screen that posts the typed document id as {"document_id": ...} to "documents";
 * DataEntryActivity.send closes it only after a 2xx reply, so a failed send leaves it open.
 */
package lorbetec.example.com.supplos_q_track_client.activities;

import android.os.Bundle;
import android.view.View;

import java.util.Collections;

import org.json.JSONObject;

import lorbetec.example.com.supplos_q_track_client.R;

public class AddDocumentActivity extends DataEntryActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_document);
    }

    public void sendDocument(View view) {
        send("documents", new JSONObject(Collections.singletonMap("document_id", text(R.id.edit_text_document_id))));
    }
}
