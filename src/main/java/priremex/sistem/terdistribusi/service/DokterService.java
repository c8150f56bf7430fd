/*
 * Serves Dokter records over RMI under the registry name serviceDokter. Each remote method takes
 * an EntityManager from MedicDatabase and runs either a transactional write (persist, merge or
 * find-then-remove) or a named query, then appends a line to the StartServer log list and selects
 * it. SQLException and IOException from the database step are printed and rethrown as
 * RemoteException, so a failed call never reaches the logging lines. Main must call setStartServer
 * before binding, because every method dereferences startServer after its database work.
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

import rekam.medic.sister.entitas.Dokter;
import rekam.medic.sister.service.dao.DokterDao;

import priremex.sistem.terdistribusi.service.database.MedicDatabase;
import priremex.sistem.terdistribusi.view.StartServer;

public class DokterService extends UnicastRemoteObject implements DokterDao {

    /**
     * The one server window shared by all services; here it is used only to reach the log list
     * model and the list component.
     */
    private StartServer startServer;

    /**
     * Empty, but the implicit UnicastRemoteObject constructor exports this object, which is where
     * the RemoteException can come from.
     */
    public DokterService() throws RemoteException {

    }

    public StartServer getStartServer() {
        return startServer;
    }

    public void setStartServer(StartServer startServer) {
        this.startServer = startServer;
    }

    @Override
    public void insertDokter(Dokter dokter) throws RemoteException {
        try {
            // getEntityManager is the call that can throw the two checked exceptions caught below.
            EntityManager man = MedicDatabase.getEntityManager();
            // persist sits between begin and commit so the new row is written when the transaction
            // commits.
            man.getTransaction().begin();
            man.persist(dokter);
            man.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            // The cause is kept inside the RemoteException, so the client sees the database
            // failure rather than a bare remote error.
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        // Only reached after a successful commit. getRowCount right after add equals the new size,
        // so with 5 log lines the selection goes to index 4, the line just added.
        startServer.getModelList().add("Melakukan Metode Insert pada Data Dokter");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
    }

    @Override
    public void updateDokter(Dokter dokter) throws RemoteException {
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            man.getTransaction().begin();
            // The Dokter arrived by serialization and is detached; merge copies its state onto the
            // stored row with the same ID, or inserts it if none exists.
            man.merge(dokter);
            man.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Update pada Data Dokter");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
    }

    @Override
    public void deleteDokter(Dokter dokter) throws RemoteException {
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            man.getTransaction().begin();
            // remove accepts only a managed entity, so the row is loaded by the client's ID first
            // rather than passing the deserialized copy.
            Dokter delete = man.find(Dokter.class, dokter.getIDDokter());
            man.remove(delete);
            man.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Delete pada Data Dokter");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
    }

    @Override
    public Dokter getDokterNama(Dokter dokter) throws RemoteException {
        // Stays null when no row matches, because NoResultException is caught below without
        // rethrowing.
        Dokter getDokter = null;
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            // Exact match on the name, unlike getDokterLikeNama, so getSingleResult expects one
            // Dokter with that name.
            Query query = man.createNamedQuery("Dokter.findByNmDokterSama");
            query.setParameter("nmDokter", dokter.getNmDokter());
            getDokter = (Dokter) query.getSingleResult();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (NoResultException ex) {
            // no match: the caller gets null
        }
        // The search is logged even when it found nothing.
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Dokter, Berdasarkan Nama Dokter");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
        return getDokter;
    }

    @Override
    public Dokter getDokterId(Dokter dokter) throws RemoteException {
        Dokter getDokter = null;
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            Query query = man.createNamedQuery("Dokter.findByIDDokter");
            query.setParameter("iDDokter", dokter.getIDDokter());
            // Only the ID field of the argument is read as the query parameter.
            getDokter = (Dokter) query.getSingleResult();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (NoResultException ex) {
            // no match: the caller gets null
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Dokter, Berdasarkan ID Dokter");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
        return getDokter;
    }

    @Override
    public List<Dokter> getDokterAlamat(String alamat) throws RemoteException {
        List<Dokter> list = null;
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            Query query = man.createNamedQuery("Dokter.findByAlamat");
            // The % wildcards go on both sides, so "Jl" becomes "%Jl%"; a null address is
            // concatenated as the text "null", giving "%null%".
            query.setParameter("alamat", "%" + alamat + "%");
            // getResultList gives an empty list, not null, when nothing matches.
            list = query.getResultList();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Dokter, Berdasarkan Alamat Dokter");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
        return list;
    }

    @Override
    public List<Dokter> selectAll() throws RemoteException {
        // Never returned as null: every exception from the try propagates, so reaching the return
        // means getResultList ran.
        List<Dokter> list = null;
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            Query query = man.createNamedQuery("Dokter.findAll");
            list = query.getResultList();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Pengambilan Semua Data Dokter...");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
        return list;
    }

    @Override
    public List<Dokter> getDokterLikeNama(Dokter dokter) throws RemoteException {
        List<Dokter> list = null;
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            Query query = man.createNamedQuery("Dokter.findByNmDokter");
            // Same wildcard wrapping as the address search, applied to the argument's name: "ant"
            // becomes "%ant%".
            query.setParameter("nmDokter", "%" + dokter.getNmDokter() + "%");
            list = query.getResultList();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Dokter, Berdasarkan Nama Dokter yang mirip");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
        return list;
    }
}
