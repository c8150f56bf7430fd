/*
 * Gives RMI clients insert, update and delete of Pasien records in JPA transactions, plus lookups
 * by exact name, by ID, and by partial name or address through named queries. Every method takes
 * an EntityManager from MedicDatabase and turns a checked SQL or I/O failure into a
 * RemoteException. After success it appends a line to the StartServer log and selects its last
 * row. The StartServer must be supplied through setStartServer before any client call. Lookup
 * methods read only the key field of the Pasien they receive, so a client can send an object
 * holding just that field.
 */
package priremex.sistem.terdistribusi.service;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.SQLException;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

import rekam.medic.sister.entitas.Pasien;
import rekam.medic.sister.service.dao.PasienDao;

import priremex.sistem.terdistribusi.service.database.MedicDatabase;
import priremex.sistem.terdistribusi.view.StartServer;

public class PasienService extends UnicastRemoteObject implements PasienDao {

    /**
     * Server window holding the log model and list; it is dereferenced after the database work, so
     * it must be set before the service is used.
     */
    private StartServer startServer;

    public StartServer getStartServer() {
        return startServer;
    }

    public void setStartServer(StartServer startServer) {
        this.startServer = startServer;
    }

    /**
     * The UnicastRemoteObject superclass constructor exports this object on an anonymous port,
     * which is why construction can throw RemoteException.
     */
    public PasienService() throws RemoteException {
    }

    @Override
    public void insertPasien(Pasien pasien) throws RemoteException {
        // Declared before the try so the SQLException handler can refer to it.
        EntityManager entityManager = null;
        try {
            // The checked exceptions caught below can only be thrown by this call, as the JPA
            // methods declare none.
            entityManager = MedicDatabase.getEntityManager();
            entityManager.getTransaction().begin();
            // persist makes the client's object managed, and commit inserts it.
            entityManager.persist(pasien);
            entityManager.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
             entityManager.getTransaction().rollback();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }

        // Log the call and select index rowCount - 1, the last row; after the fifth entry that is
        // index 4.
        startServer.getModelList().add("Melakukan Metode Insert pada Data Pasien");
        int sizeEksekusi = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi - 1);
    }

    @Override
    public void updatePasien(Pasien pasien) throws RemoteException {
        EntityManager entityManager = null;
        try {
            entityManager = MedicDatabase.getEntityManager();
            entityManager.getTransaction().begin();
            // The client's copy is detached, so merge copies its state onto a managed instance; a
            // Pasien whose ID has no row is inserted instead.
            entityManager.merge(pasien);
            entityManager.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
             entityManager.getTransaction().rollback();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }

        startServer.getModelList().add("Melakukan Metode Update pada Data Pasien");
        int sizeEksekusi = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi - 1);
    }

    @Override
    public void deletePasien(Pasien pasien) throws RemoteException {
        EntityManager entityManager = null;
        try {
            entityManager = MedicDatabase.getEntityManager();
            entityManager.getTransaction().begin();
            // Reassigning the parameter swaps the detached copy sent by the client for the managed
            // instance that remove requires; an unknown ID makes find return null and remove throw
            // IllegalArgumentException.
            pasien = entityManager.find(Pasien.class, pasien.getIDPasien());
            entityManager.remove(pasien);
            entityManager.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
             entityManager.getTransaction().rollback();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Delete pada Data Pasien");
        int sizeEksekusi = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi - 1);
    }

    @Override
    public Pasien getPasienNama(Pasien pasien) throws RemoteException {
        Pasien selectPasien = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            // Exact-name lookup, unlike getPasienLikeNama; no row returns null, and two patients
            // with the same name make getSingleResult throw NonUniqueResultException, which is not
            // caught.
            Query query = entityManager.createNamedQuery("Pasien.findByNmPasienSama");
            query.setParameter("nmPasien", pasien.getNmPasien());
            selectPasien = (Pasien) query.getSingleResult();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (NoResultException ex) {
            // no match: the caller gets null
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Pasien, Berdasarkan Nama Pasien");
        int sizeEksekusi = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi - 1);
        return selectPasien;
    }

    @Override
    public Pasien getPasienID(Pasien pasien) throws RemoteException {
        Pasien selectPasien = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            Query query = entityManager.createNamedQuery("Pasien.findByIDPasien");
            // The parameter name must match the one declared in the named query, or setParameter
            // throws IllegalArgumentException.
            query.setParameter("iDPasien", pasien.getIDPasien());
            selectPasien = (Pasien) query.getSingleResult();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (NoResultException ex) {
            // no match: the caller gets null
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Pasien, Berdasarkan ID Pasien");
        int sizeEksekusi = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi - 1);
        return selectPasien;
    }

    @Override
    public List<Pasien> getPasienAlamat(String alamat) throws RemoteException {
        List<Pasien> listPasien = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            Query query = entityManager.createNamedQuery("Pasien.findByAlamat");
            // Surrounding the text with % makes it a substring pattern when the named query
            // compares with LIKE, e.g. "abc" becomes "%abc%"; a null address becomes the text
            // "%null%", and any % or _ in the input also acts as a wildcard.
            query.setParameter("alamat", "%" + alamat + "%");
            listPasien = query.getResultList();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Pasien, Berdasarkan Alamat Pasien");
        int sizeEksekusi = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi - 1);
        return listPasien;

    }

    @Override
    public List<Pasien> selectAll() throws RemoteException {
        List<Pasien> listPasien = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            Query query = entityManager.createNamedQuery("Pasien.findAll");
            // No patients gives an empty list, not null.
            listPasien = query.getResultList();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Pengambilan Semua Data Pasien...");
        int sizeEksekusi = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi - 1);
        return listPasien;
    }

    @Override
    public List<Pasien> getPasienLikeNama(Pasien pasien) throws RemoteException {
        List<Pasien> selectPasien = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            Query query = entityManager.createNamedQuery("Pasien.findByNmPasien");
            // Same wrapping as getPasienAlamat, so a fragment of a name can match many patients,
            // hence the list result.
            query.setParameter("nmPasien", "%" + pasien.getNmPasien() + "%");
            selectPasien = query.getResultList();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Pasien, Berdasarkan Nama Pasien yang mirip");
        int sizeEksekusi = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi - 1);
        return selectPasien;
    }
}
