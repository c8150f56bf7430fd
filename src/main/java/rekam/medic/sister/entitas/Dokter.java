/*
 * JPA entity mapped to the dokter table, one row per doctor keyed by a string id, with name and
 * address columns.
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
@Table(name = "dokter")
@NamedQueries({
    // The ...Sama query matches the name exactly, while findByNmDokter and findByAlamat use LIKE.
    // Callers must put % wildcards in the parameter for partial matches; without them LIKE acts as
    // an exact match.
    @NamedQuery(name = "Dokter.findAll", query = "SELECT d FROM Dokter d"),
    @NamedQuery(name = "Dokter.findByIDDokter", query = "SELECT d FROM Dokter d WHERE d.iDDokter = :iDDokter"),
    @NamedQuery(name = "Dokter.findByNmDokterSama", query = "SELECT d FROM Dokter d WHERE d.nmDokter = :nmDokter"),
    @NamedQuery(name = "Dokter.findByNmDokter", query = "SELECT d FROM Dokter d WHERE d.nmDokter LIKE :nmDokter"),
    @NamedQuery(name = "Dokter.findByAlamat", query = "SELECT d FROM Dokter d WHERE d.alamat LIKE :alamat")})
public class Dokter implements Serializable {

    // No generator is declared, so the id must be set before persisting. The name and address
    // columns allow null by default.
    @Id
    @Basic(optional = false)
    @Column(name = "iDDokter")
    private String iDDokter;
    @Column(name = "nmDokter")
    private String nmDokter;
    @Column(name = "alamat")
    private String alamat;

    public Dokter() {
    }

    public String getIDDokter() {
        return iDDokter;
    }

    public void setIDDokter(String iDDokter) {
        this.iDDokter = iDDokter;
    }

    public String getNmDokter() {
        return nmDokter;
    }

    public void setNmDokter(String nmDokter) {
        this.nmDokter = nmDokter;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }
}
