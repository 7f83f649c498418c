/*
 * Shows the task menu with the app version and opens one of three entry screens from it.
 */
package lorbetec.example.com.supplos_q_track_client.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import lorbetec.example.com.supplos_q_track_client.R;
import lorbetec.example.com.supplos_q_track_client.config.Meta;

public class ChooseTaskActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_task);
        TextView textViewVersion = (TextView) findViewById(R.id.text_view_version);
        // Fills the placeholder in the app_version string with Meta.VERSION, so the label follows
        // that constant.
        textViewVersion.setText(getResources().getString(R.string.app_version, Meta.VERSION));
    }

    /**
     * The three start methods are public and take a View, the form Android uses for layout onClick
     * handlers; each only launches its screen, leaving this menu in the back stack to return to.
     */
    public void startAddDocument(View view) {
        Intent intent = new Intent(this, AddDocumentActivity.class);
        startActivity(intent);
    }

    public void startAddTransaction(View view) {
        Intent intent = new Intent(this, AddTransactionActivity.class);
        startActivity(intent);
    }

    public void startAddScheduleItem(View view) {
        Intent intent = new Intent(this, AddScheduleItemActivity.class);
        startActivity(intent);
    }
}
