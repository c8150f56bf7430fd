/*
 * JPA entity mapped to the obat table, one medicine per string code the caller assigns, with a
 * name column.
 */
package rekam.medic.sister.entitas;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "obat")
@NamedQueries({
    // All finders use equality. findByKodeObat yields at most one row because kodeObat is the key,
    // while findByNamaObat can return several.
    @NamedQuery(name = "Obat.findAll", query = "SELECT o FROM Obat o"),
    @NamedQuery(name = "Obat.findByKodeObat", query = "SELECT o FROM Obat o WHERE o.kodeObat = :kodeObat"),
    @NamedQuery(name = "Obat.findByNamaObat", query = "SELECT o FROM Obat o WHERE o.namaObat = :namaObat")})
public class Obat implements Serializable {

    // No value generator is declared, so the code must be set before the entity is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "kodeObat")
    private String kodeObat;
    @Column(name = "namaObat")
    private String namaObat;

    public Obat() {
    }

    public String getKodeObat() {
        return kodeObat;
    }

    public void setKodeObat(String kodeObat) {
        this.kodeObat = kodeObat;
    }

    public String getNamaObat() {
        return namaObat;
    }

    public void setNamaObat(String namaObat) {
        this.namaObat = namaObat;
    }
}
