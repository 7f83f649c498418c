/*
 * App-wide constants: displayed version string and a transaction date input switch.
 */
package lorbetec.example.com.supplos_q_track_client.config;

public class Meta {
    public static final String VERSION = "1.1.4";
    public static final boolean ALLOW_TRANSACTION_DATE_INPUT = false;
}
