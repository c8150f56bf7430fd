/*
 * Remote service for Gejala records, bound by Main as serviceGejala, built like the other entity
 * services. Each method gets an EntityManager from MedicDatabase, performs one JPA write inside a
 * transaction or one named query, and turns SQLException and IOException into a RemoteException
 * that carries the cause. On success it logs a line to the StartServer list and selects it. It
 * keeps no state of its own beyond the shared startServer, which has to be set before the first
 * remote call.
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

import rekam.medic.sister.entitas.Gejala;
import rekam.medic.sister.service.dao.GejalaDao;

import priremex.sistem.terdistribusi.service.database.MedicDatabase;
import priremex.sistem.terdistribusi.view.StartServer;

public class GejalaService extends UnicastRemoteObject implements GejalaDao {

    /**
     * Set once by Main before binding; every method writes its log line through it, so a call made
     * while it is null fails after the database work has already run.
     */
    private StartServer startServer;

    /**
     * The implicit super constructor exports the object for RMI; that export is the source of the
     * declared RemoteException.
     */
    public GejalaService() throws RemoteException {
    }

    public StartServer getStartServer() {
        return startServer;
    }

    public void setStartServer(StartServer startServer) {
        this.startServer = startServer;
    }

    @Override
    public void insertGejala(Gejala gejala) throws RemoteException {
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            man.getTransaction().begin();
            // persist treats the argument as a new Gejala; it runs between begin and commit so the
            // row is written by the commit.
            man.persist(gejala);
            man.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Insert pada Data Gejala");
        int index = startServer.getModelList().getRowCount();
        // Size minus one picks the entry just appended: if the add brings the size to 8, index 7
        // is selected.
        startServer.getListLog().getList().setSelectedIndex(index - 1);
    }

    @Override
    public void updateGejala(Gejala gejala) throws RemoteException {
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            man.getTransaction().begin();
            // The client's object is a detached copy; merge writes its fields over the stored row
            // with the same ID, or inserts it when there is none.
            man.merge(gejala);
            man.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Update pada Data Gejala");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
    }

    @Override
    public void deleteGejala(Gejala gejala) throws RemoteException {
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            man.getTransaction().begin();
            // Looks up the managed instance by ID because remove cannot take the serialized copy
            // the client sent.
            Gejala delete = man.find(Gejala.class, gejala.getIdGejala());
            man.remove(delete);
            man.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Delete pada Data Gejala");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
    }

    @Override
    public Gejala getGejalaNama(Gejala gejala) throws RemoteException {
        // Returned as null when no row matches, since NoResultException is caught below without
        // rethrowing.
        Gejala getNamaGejala = null;
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            // Exact match on the name taken from the argument; the argument's other fields are
            // ignored.
            Query query = man.createNamedQuery("Gejala.findByNamaGejala");
            query.setParameter("namaGejala", gejala.getNamaGejala());
            getNamaGejala = (Gejala) query.getSingleResult();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (NoResultException ex) {
            // no match: the caller gets null
        }
        // Logged whether or not a match was found.
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Gejala, Berdasarkan Nama Gejala");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
        return getNamaGejala;
    }

    @Override
    public Gejala getGejalaId(Gejala gejala) throws RemoteException {
        Gejala getNamaGejala = null;
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            Query query = man.createNamedQuery("Gejala.findByIdGejala");
            // Only the ID of the argument is used as the query parameter.
            query.setParameter("idGejala", gejala.getIdGejala());
            getNamaGejala = (Gejala) query.getSingleResult();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (NoResultException ex) {
            // no match: the caller gets null
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Gejala, Berdasarkan ID Gejala");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
        return getNamaGejala;
    }

    @Override
    public List<Gejala> selectAll() throws RemoteException {
        // Only returned after getResultList ran, since every exception in the try is rethrown or
        // propagates; an empty table gives an empty list.
        List<Gejala> list = null;
        try {
            EntityManager man = MedicDatabase.getEntityManager();
            Query query = man.createNamedQuery("Gejala.findAll");
            list = query.getResultList();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Pengambilan Semua Data Gejala...");
        int index = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(index - 1);
        return list;
    }

}
