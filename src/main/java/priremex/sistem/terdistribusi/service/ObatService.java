/*
 * Lets remote clients add, change, remove and look up Obat records over Java RMI, storing them
 * through a JPA EntityManager fetched from MedicDatabase on every call. Each method does its
 * database work first and turns a checked SQL or I/O failure into a RemoteException for the
 * caller. Only after success does it append a line to the StartServer log and select its last row.
 * Writes run inside a begin/commit transaction, while lookups run named queries without one.
 * setStartServer must be called before clients call in, because every successful method
 * dereferences startServer.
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

import rekam.medic.sister.entitas.Obat;
import rekam.medic.sister.service.dao.ObatDao;

import priremex.sistem.terdistribusi.service.database.MedicDatabase;
import priremex.sistem.terdistribusi.view.StartServer;

public class ObatService extends UnicastRemoteObject implements ObatDao{
    /**
     * Server window whose log receives one line per successful call; if it is still null, a write
     * has already committed by the time the logging step throws NullPointerException.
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
    public ObatService() throws RemoteException {
    }
    
    @Override
    public void insertObat(Obat obat) throws RemoteException{
        try {
            // The caught SQLException and IOException can only come from this call, since the JPA
            // methods below declare no checked exceptions, so both arise before any transaction
            // begins.
            EntityManager entityManager = MedicDatabase.getEntityManager();
            entityManager.getTransaction().begin();
            entityManager.persist(obat);
            entityManager.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            // The message and cause travel to the RMI client inside the RemoteException, and the
            // log lines below are skipped.
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        // Record the call, then select index rowCount - 1, the last row of the log; with three
        // entries that is index 2.
        startServer.getModelList().add("Melakukan Metode Insert pada Data Obat");
        int sizeEksekusi= startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi-1);
    }
    
     @Override
    public void updateObat(Obat obat) throws RemoteException{
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            entityManager.getTransaction().begin();
            // merge copies the detached object's state onto a managed instance and commit writes
            // it; an object whose key has no row is inserted instead.
            entityManager.merge(obat);
            entityManager.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Update pada Data Obat");
        int sizeEksekusi= startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi-1);
    }
    
     @Override
    public void deleteObat(Obat obat) throws RemoteException{
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            entityManager.getTransaction().begin();
            // The argument arrived over RMI and is detached, and remove accepts only managed
            // entities, so the row is reloaded by its key first; an unknown key makes find return
            // null and remove throw IllegalArgumentException, which is not caught here.
            Obat deleteObat = entityManager.find(Obat.class, obat.getKodeObat());
            entityManager.remove(deleteObat);
            entityManager.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Delete pada Data Obat");
        int sizeEksekusi= startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi-1);
    }
    
     @Override
    public Obat getObatNama(Obat obat) throws RemoteException{
        Obat selectObat = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            Query query = entityManager.createNamedQuery("Obat.findByNamaObat");
            query.setParameter("namaObat", obat.getNamaObat());
            // Only the name field of the argument is used; no row leaves selectObat null, while
            // two or more rows with that name make getSingleResult throw NonUniqueResultException,
            // which is not caught.
            selectObat = (Obat) query.getSingleResult();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (NoResultException ex) {
            // no match: the caller gets null
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Obat, Berdasarkan Nama Obat");
        int sizeEksekusi= startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi-1);
        return selectObat;
    }
    
    @Override
    public Obat getObatKode(Obat obat) throws RemoteException{
         Obat selectObat = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            Query query = entityManager.createNamedQuery("Obat.findByKodeObat");
            query.setParameter("kodeObat", obat.getKodeObat());
            // Same pattern keyed on kodeObat; on a miss the log line is still written and the
            // client gets null.
            selectObat = (Obat) query.getSingleResult();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (NoResultException ex) {
            // no match: the caller gets null
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Obat, Berdasarkan Kode Obat");
        int sizeEksekusi= startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi-1);
        return selectObat;
    }
    
     @Override
    public List<Obat> selectAll() throws RemoteException{
        List<Obat> listObat = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            Query query = entityManager.createNamedQuery("Obat.findAll");
            // A table with no rows gives an empty list rather than null; the raw Query type makes
            // this an unchecked assignment.
            listObat = query.getResultList();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Pengambilan Semua Data Obat...");
        int sizeEksekusi= startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi-1);
        return listObat;
    }
}
