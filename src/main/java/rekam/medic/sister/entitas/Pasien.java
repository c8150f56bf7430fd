/*
 * JPA entity mapped to the pasien table, one patient per string id the caller assigns, with name
 * and address columns. Riwayat rows hold this id as a plain string.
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
@Table(name = "pasien")
@NamedQueries({
    // findByNmPasienSama matches the name exactly. findByNmPasien and findByAlamat use LIKE, so
    // partial matches need % wildcards in the parameter value.
    @NamedQuery(name = "Pasien.findAll", query = "SELECT p FROM Pasien p"),
    @NamedQuery(name = "Pasien.findByIDPasien", query = "SELECT p FROM Pasien p WHERE p.iDPasien = :iDPasien"),
    @NamedQuery(name = "Pasien.findByNmPasienSama", query = "SELECT p FROM Pasien p WHERE p.nmPasien = :nmPasien"),
    @NamedQuery(name = "Pasien.findByNmPasien", query = "SELECT p FROM Pasien p WHERE p.nmPasien LIKE :nmPasien"),
    @NamedQuery(name = "Pasien.findByAlamat", query = "SELECT p FROM Pasien p WHERE p.alamat LIKE :alamat")})
public class Pasien implements Serializable {

    // No generator is declared, so the id must be set before persisting; the other two columns are
    // nullable by default.
    @Id
    @Basic(optional = false)
    @Column(name = "iDPasien")
    private String iDPasien;
    @Column(name = "nmPasien")
    private String nmPasien;
    @Column(name = "alamat")
    private String alamat;

    public Pasien() {
    }

    public String getIDPasien() {
        return iDPasien;
    }

    public void setIDPasien(String iDPasien) {
        this.iDPasien = iDPasien;
    }

    public String getNmPasien() {
        return nmPasien;
    }

    public void setNmPasien(String nmPasien) {
        this.nmPasien = nmPasien;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }
}
