/*
 * Immutable wrapper for one defect-type id, built from a spinner position.
 */
package lorbetec.example.com.supplos_q_track_client.objects;

public class DefectType {
    private final int id;

    public DefectType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
