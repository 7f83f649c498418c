/*
 * Represents one transaction as a JSON object. It is built either by copying selected keys from
 * another JSONObject or from field values. The field constructor stamps created_at and updated_at
 * with the current local time. Scrap and defect ids are added afterwards through the add methods.
 */
package lorbetec.example.com.supplos_q_track_client.objects;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction extends JSONObject {
    /**
     * Keys the copy constructor keeps; any other source key, including scrap written by addScrap,
     * is dropped by JSONObject's name-filtered copy.
     */
    private static final String[] PROPERTIES = {
            "operator_id",
            "document_id",
            "from_location",
            "to_location",
            "job_id",
            "machine_id",
            "quantity",
            "actual_cycle_time",
            "transaction_date",
            "defect_type_id",
            "defect_part_id",
            "remarks",
            "created_at",
            "updated_at",
    };



    public Transaction(JSONObject obj) throws JSONException {
        super(obj, PROPERTIES);
    }

    public Transaction(String operatorId, String documentId, String from, String to, String machineId, int quantity, int actualCycleTime, String transactionDate, String remarks, String jobId) throws Exception {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // Timestamps are device-local wall time with no zone suffix.
        dateFormat.setTimeZone(TimeZone.getDefault());

        this.put("operator_id", operatorId);
        this.put("document_id", documentId);
        this.put("from_location", from);
        this.put("to_location", to);
        this.put("machine_id", machineId);
        this.put("quantity", quantity);
        this.put("actual_cycle_time", actualCycleTime);
        this.put("transaction_date", transactionDate);
        this.put("remarks", remarks);
        this.put("job_id", jobId);
        this.put("created_at", dateFormat.format(new Date()));
        this.put("updated_at", dateFormat.format(new Date()));
    }

    /**
     * Stored under scrap, which is not in PROPERTIES.
     */
    public void addScrap(int scrap) throws Exception {
        this.put("scrap", scrap);
    }

    /**
     * Only the id is stored, under defect_type_id; the DefectType object itself is not kept.
     */
    public void addDefectType(DefectType defectType) throws Exception {
        this.put("defect_type_id", defectType.getId());
    }

    public void addDefectPart(DefectPart defectPart) throws Exception {
        this.put("defect_part_id", defectPart.getId());
    }
}
