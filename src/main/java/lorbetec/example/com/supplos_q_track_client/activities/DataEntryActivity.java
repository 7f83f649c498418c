/*
 * Base for the form screens: text reads a field, and send posts a JSON record to the server and
 * closes the screen only on a 2xx reply.
 */
package lorbetec.example.com.supplos_q_track_client.activities;

import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import lorbetec.example.com.supplos_q_track_client.R;

public class DataEntryActivity extends AppCompatActivity {
    protected String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    protected void send(final String path, final JSONObject record) {
        // Runs off the main thread, since Android rejects network calls made on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The path is appended to the server_url resource with no separator added.
                    HttpURLConnection connection = (HttpURLConnection) new URL(getString(R.string.server_url) + path).openConnection();
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.getOutputStream().write(record.toString().getBytes("UTF-8"));
                    // Integer division keeps only the hundreds digit: 201 gives 2 and finishes the
                    // screen on the UI thread, while 404 gives 4 and keeps the form.
                    if (connection.getResponseCode() / 100 == 2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    }
                } catch (Exception e) {
                    // The screen stays open, to be sent again.
                }
            }
        }).start();
    }
}
