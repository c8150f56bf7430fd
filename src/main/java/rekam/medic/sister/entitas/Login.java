/*
 * JPA entity mapped to the login table: one row per user name, which is the primary key, with a
 * password column.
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
@Table(name = "login")
@NamedQueries({
    // findByUserName returns at most one row because userName is the key. findByPassword compares
    // the stored string for equality and can return several users.
    @NamedQuery(name = "Login.findAll", query = "SELECT l FROM Login l"),
    @NamedQuery(name = "Login.findByUserName", query = "SELECT l FROM Login l WHERE l.userName = :userName"),
    @NamedQuery(name = "Login.findByPassword", query = "SELECT l FROM Login l WHERE l.password = :password")})
public class Login implements Serializable {

    @Id
    @Basic(optional = false)
    @Column(name = "userName")
    private String userName;
    // Stored and compared exactly as the string passed to setPassword.
    @Column(name = "password")
    private String password;

    public Login() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
