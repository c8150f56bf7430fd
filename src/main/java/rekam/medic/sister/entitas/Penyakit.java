/*
 * JPA entity mapped to the penyakit table, storing a disease under a string code the caller
 * assigns, with its name and a gejala column.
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
@Table(name = "penyakit")
@NamedQueries({
    // findByGejala compares the whole gejala string with =, so it finds a row only when the
    // parameter equals the stored text exactly.
    @NamedQuery(name = "Penyakit.findAll", query = "SELECT p FROM Penyakit p"),
    @NamedQuery(name = "Penyakit.findByKodePenyakit", query = "SELECT p FROM Penyakit p WHERE p.kodePenyakit = :kodePenyakit"),
    @NamedQuery(name = "Penyakit.findByNamaPenyakit", query = "SELECT p FROM Penyakit p WHERE p.namaPenyakit = :namaPenyakit"),
    @NamedQuery(name = "Penyakit.findByGejala", query = "SELECT p FROM Penyakit p WHERE p.gejala = :gejala")})
public class Penyakit implements Serializable {

    @Id
    @Basic(optional = false)
    @Column(name = "kodePenyakit")
    private String kodePenyakit;
    @Column(name = "namaPenyakit")
    private String namaPenyakit;
    // gejala is a plain string column, not a relation to the Gejala entity, so nothing in this
    // mapping keeps it in step with the gejala table.
    @Column(name = "gejala")
    private String gejala;

    public Penyakit() {
    }

    public String getKodePenyakit() {
        return kodePenyakit;
    }

    public void setKodePenyakit(String kodePenyakit) {
        this.kodePenyakit = kodePenyakit;
    }

    public String getNamaPenyakit() {
        return namaPenyakit;
    }

    public void setNamaPenyakit(String namaPenyakit) {
        this.namaPenyakit = namaPenyakit;
    }

    public String getGejala() {
        return gejala;
    }

    public void setGejala(String gejala) {
        this.gejala = gejala;
    }
}
