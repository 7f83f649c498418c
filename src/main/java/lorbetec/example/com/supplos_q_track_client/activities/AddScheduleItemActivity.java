/*
 * Form screen that posts the typed job id as {"job_id": ...} to "schedule_items";
 * DataEntryActivity.send closes it only after a 2xx reply, so a failed send leaves it open.
 */
package lorbetec.example.com.supplos_q_track_client.activities;

import android.os.Bundle;
import android.view.View;

import java.util.Collections;

import org.json.JSONObject;

import lorbetec.example.com.supplos_q_track_client.R;

public class AddScheduleItemActivity extends DataEntryActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_schedule_item);
    }

    public void sendScheduleItem(View view) {
        send("schedule_items", new JSONObject(Collections.singletonMap("job_id", text(R.id.edit_text_job_id))));
    }
}
