/*
 * Immutable wrapper for one defect-part id, built from a spinner position.
 */
package lorbetec.example.com.supplos_q_track_client.objects;

public class DefectPart {
    private final int id;

    public DefectPart(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
