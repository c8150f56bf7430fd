/*
 * JPA entity mapped to the gejala table, holding a symptom name under a string id the caller
 * assigns.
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
@Table(name = "gejala")
@NamedQueries({
    // Both finders use equality. findByNamaGejala can return several rows, because this mapping
    // does not declare the name column unique.
    @NamedQuery(name = "Gejala.findAll", query = "SELECT g FROM Gejala g"),
    @NamedQuery(name = "Gejala.findByIdGejala", query = "SELECT g FROM Gejala g WHERE g.idGejala = :idGejala"),
    @NamedQuery(name = "Gejala.findByNamaGejala", query = "SELECT g FROM Gejala g WHERE g.namaGejala = :namaGejala")})
public class Gejala implements Serializable {

    // No generator is declared, so idGejala must be set before persist; it is the only column
    // marked required.
    @Id
    @Basic(optional = false)
    @Column(name = "idGejala")
    private String idGejala;
    @Column(name = "namaGejala")
    private String namaGejala;

    public Gejala() {
    }

    public String getIdGejala() {
        return idGejala;
    }

    public void setIdGejala(String idGejala) {
        this.idGejala = idGejala;
    }

    public String getNamaGejala() {
        return namaGejala;
    }

    public void setNamaGejala(String namaGejala) {
        this.namaGejala = namaGejala;
    }
}
