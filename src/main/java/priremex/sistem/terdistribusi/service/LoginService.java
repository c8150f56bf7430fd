/*
 * Remote service for Login records, bound by Main as serviceLogin. Insert, update and delete run
 * inside a JPA transaction, and the lookups use named queries that return null when nothing
 * matches. SQLException and IOException from MedicDatabase become a RemoteException with the cause
 * attached. After each successful call a line is appended to the shared StartServer log and
 * selected; getUserName only writes a log line and does not touch the database.
 */
package priremex.sistem.terdistribusi.service;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

import rekam.medic.sister.entitas.Login;
import rekam.medic.sister.service.dao.LoginDao;

import priremex.sistem.terdistribusi.service.database.MedicDatabase;
import priremex.sistem.terdistribusi.view.StartServer;

public class LoginService extends UnicastRemoteObject implements LoginDao {

    /**
     * Shared window from Main; it must be set before clients call, because each method writes to
     * its log.
     */
    private StartServer startServer;

    /**
     * The implicit UnicastRemoteObject constructor exports this object, which is why it declares
     * RemoteException.
     */
    public LoginService() throws RemoteException {
    }

    public StartServer getStartServer() {
        return startServer;
    }

    public void setStartServer(StartServer startServer) {
        this.startServer = startServer;
    }

    @Override
    public void insertLogin(Login login) throws RemoteException {
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            man.getTransaction().begin();
            // persist runs between begin and commit, so the new Login is stored when commit runs.
            man.persist(login);
            man.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        // Only reached after commit succeeded; size minus one is the new line's index, so 12
        // entries select index 11.
        startServer.getModelList().add("Melakukan Metode Insert pada Data Login");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
    }

    @Override
    public void updateLogin(Login login) throws RemoteException {
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            man.getTransaction().begin();
            // merge takes the detached Login the client sent and copies it onto the stored row
            // with the same key, inserting it when none exists.
            man.merge(login);
            man.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Update pada Data Login");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
    }

    @Override
    public void deleteLogin(Login login) throws RemoteException {
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            man.getTransaction().begin();
            // find takes the primary key, so the user name serves as the Login identifier; remove
            // needs this managed instance, not the client's copy.
            Login delete = man.find(Login.class, login.getUserName());
            man.remove(delete);
            man.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Delete pada Data Login");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
    }

    @Override
    public Login getLoginUser(Login login) throws RemoteException {
        Login getLogin = null;
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            // Exact match on the user name; the NoResultException catch below turns a missing user
            // into a null result.
            Query query = man.createNamedQuery("Login.findByUserName");
            query.setParameter("userName", login.getUserName());
            getLogin = (Login) query.getSingleResult();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (NoResultException ex) {
            // no match: the caller gets null
        }
        // The lookup is logged even when it returned null.
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Login User, Berdasarkan UserName");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
        return getLogin;
    }

    @Override
    public Login getLoginPassword(Login login) throws RemoteException {
        Login getLogin = null;
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            // Same pattern as getLoginUser, with the password as the only query parameter; no
            // match returns null.
            Query query = man.createNamedQuery("Login.findByPassword");
            query.setParameter("password", login.getPassword());
            getLogin = (Login) query.getSingleResult();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (NoResultException ex) {
            // no match: the caller gets null
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Login User, Berdasarkan PASSWORD");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
        return getLogin;
    }

    @Override
    public List<Login> selectAll() throws RemoteException {
        // Returned only after getResultList ran, since every exception propagates; an empty table
        // gives an empty list, not null.
        List<Login> list = null;
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            Query query = man.createNamedQuery("Login.findAll");
            list = query.getResultList();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Pengambilan Semua Data Login...");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
        return list;
    }

    @Override
    public void getUserName(Login login) throws RemoteException {
        // Has no database access and no RemoteException path of its own: it logs the user name and
        // the server's current time in Date.toString form. Unlike the other methods it leaves the
        // list selection unchanged.
        startServer.getModelList().add("User Login dengan Nama :"+ login.getUserName() + " | pada waktu :" + new Date(System.currentTimeMillis()).toString() );
    }
    
}
