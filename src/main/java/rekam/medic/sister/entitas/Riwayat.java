/*
 * JPA entity mapped to the riwayat table. Each record is keyed by a noRiwayat the caller assigns
 * and holds a patient id and a complaint text.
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
@Table(name = "riwayat")
@NamedQueries({
    // findByIDPasien lists every record of one patient. All finders use equality, so findByKeluhan
    // needs the full complaint text.
    @NamedQuery(name = "Riwayat.findAll", query = "SELECT r FROM Riwayat r"),
    @NamedQuery(name = "Riwayat.findByNoRiwayat", query = "SELECT r FROM Riwayat r WHERE r.noRiwayat = :noRiwayat"),
    @NamedQuery(name = "Riwayat.findByIDPasien", query = "SELECT r FROM Riwayat r WHERE r.iDPasien = :iDPasien"),
    @NamedQuery(name = "Riwayat.findByKeluhan", query = "SELECT r FROM Riwayat r WHERE r.keluhan = :keluhan")})
public class Riwayat implements Serializable {

    @Id
    @Basic(optional = false)
    @Column(name = "noRiwayat")
    private String noRiwayat;
    // The patient id is a plain string column, not a mapped relation to Pasien, so JPA neither
    // loads the Pasien nor checks that the id refers to one.
    @Column(name = "iDPasien")
    private String iDPasien;
    @Column(name = "keluhan")
    private String keluhan;

    public Riwayat() {
    }

    public String getNoRiwayat() {
        return noRiwayat;
    }

    public void setNoRiwayat(String noRiwayat) {
        this.noRiwayat = noRiwayat;
    }

    public String getIDPasien() {
        return iDPasien;
    }

    public void setIDPasien(String iDPasien) {
        this.iDPasien = iDPasien;
    }

    public String getKeluhan() {
        return keluhan;
    }

    public void setKeluhan(String keluhan) {
        this.keluhan = keluhan;
    }
}
