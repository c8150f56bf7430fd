/*
 * Serves Riwayat records to RMI clients: insert, update and delete in JPA transactions, and
 * lookups by number, by patient, by complaint text or all rows through named queries. Every method
 * gets an EntityManager from MedicDatabase and wraps checked SQL or I/O failures in a
 * RemoteException. After success it appends a line to the StartServer log and selects the last
 * row. Insert and update also catch IllegalStateException, roll the transaction back and send the
 * client a message asking it to repeat the input. The StartServer must be set through
 * setStartServer before clients call in.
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
import rekam.medic.sister.entitas.Riwayat;
import rekam.medic.sister.service.dao.RiwayatDao;

import priremex.sistem.terdistribusi.service.database.MedicDatabase;
import priremex.sistem.terdistribusi.view.StartServer;

public class RiwayatService extends UnicastRemoteObject implements RiwayatDao {
    /**
     * Server window whose log gets one line per successful call; it must be set before use, since
     * it is read only after the database work is done.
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
    public RiwayatService() throws RemoteException {
    }

    @Override
    public void insertRiwayat(Riwayat riwayat) throws RemoteException {
        // Declared before the try so the IllegalStateException handler can roll its transaction
        // back.
        EntityManager entityManager = null;
        try {
            entityManager = MedicDatabase.getEntityManager();
            // begin throws IllegalStateException when this EntityManager's transaction is already
            // active, and commit throws it when none is.
            entityManager.getTransaction().begin();
            entityManager.persist(riwayat);
            entityManager.getTransaction().commit();
        } catch (IllegalStateException ex) {
            // Rolling back ends the active transaction and discards any uncommitted work in it, so
            // a later call can begin again; the client receives the fixed message with the
            // original exception as cause.
            entityManager.getTransaction().rollback();
            throw new RemoteException("maaf anda belum menyelesaikan input data yg sebelumnya, "
                    + "silahkan ulangi input data , informasi data yang tidak selesai akan di rollback", ex);
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        // Record the call and select index rowCount - 1, the last row; with two entries that is
        // index 1.
        startServer.getModelList().add("Melakukan Metode Insert pada Data Riwayat");
        int sizeEksekusi = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi - 1);
    }
    
    @Override
    public void updateRiwayat(Riwayat riwayat) throws RemoteException {

        EntityManager entityManager = null;
        try {
            entityManager = MedicDatabase.getEntityManager();
            entityManager.getTransaction().begin();
            // merge copies the detached object's state onto a managed instance; a Riwayat whose
            // number has no row is inserted instead.
            entityManager.merge(riwayat);
            entityManager.getTransaction().commit();
        } catch (IllegalStateException ex) {
            entityManager.getTransaction().rollback();
            throw new RemoteException("maaf anda belum menyelesaikan input data yg sebelumnya, "
                    + "silahkan ulangi input data , informasi data yang tidak selesai akan di rollback", ex);
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }

        startServer.getModelList().add("Melakukan Metode Update pada Data Riwayat");
        int sizeEksekusi = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi - 1);

    }

    @Override
    public void deleteRiwayat(Riwayat riwayat) throws RemoteException {
        
        EntityManager entityManager = null;
        try {
            entityManager = MedicDatabase.getEntityManager();
            entityManager.getTransaction().begin();
            // The detached copy from the client is swapped for a managed instance, which remove
            // needs; an unknown number makes find return null and remove throw
            // IllegalArgumentException. Unlike insert and update, this method has no
            // IllegalStateException handler.
            Riwayat deleteRiwayat = entityManager.find(Riwayat.class, riwayat.getNoRiwayat());
            entityManager.remove(deleteRiwayat);
            entityManager.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Delete pada Data Riwayat");
        int sizeEksekusi = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi - 1);
    }

    @Override
    public Riwayat getRiwayatNo(Riwayat riwayat) throws RemoteException {
        Riwayat selectRiwayat = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            Query query = entityManager.createNamedQuery("Riwayat.findByNoRiwayat");
            query.setParameter("noRiwayat", riwayat.getNoRiwayat());
            // Only the number is read from the argument; no row leaves selectRiwayat null, while
            // more than one makes getSingleResult throw NonUniqueResultException, which is not
            // caught.
            selectRiwayat = (Riwayat) query.getSingleResult();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (NoResultException ex) {
            // no match: the caller gets null
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Riwayat, Berdasarkan Nomor Riwayat");
        int sizeEksekusi = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi - 1);
        return selectRiwayat;
    }

    @Override
    public List<Riwayat> getRiwayatPasien(Pasien pasien) throws RemoteException {
        List<Riwayat> selectRiwayat = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            Query query = entityManager.createNamedQuery("Riwayat.findByIDPasien");
            // Only the patient's ID is read from the argument; a patient with no histories gives
            // an empty list.
            query.setParameter("iDPasien", pasien.getIDPasien());
            selectRiwayat = query.getResultList();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Riwayat, Berdasarkan Data Pasien Riwayat");
        int sizeEksekusi = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi - 1);
        return selectRiwayat;
    }

    @Override
    public List<Riwayat> getRiwayatGejala(Riwayat riwayat) throws RemoteException {
        List<Riwayat> selectRiwayat = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            Query query = entityManager.createNamedQuery("Riwayat.findByKeluhan");
            // Whatever the method name says, the filter is the keluhan field, bound exactly with
            // no % wildcards added.
            query.setParameter("keluhan", riwayat.getKeluhan());
            selectRiwayat = query.getResultList();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Riwayat, Berdasarkan Gejala Pada pasien data Riwayat");
        int sizeEksekusi = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi - 1);
        return selectRiwayat;
    }

    @Override
    public List<Riwayat> selectAll() throws RemoteException {
        List<Riwayat> listRiwayat = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            Query query = entityManager.createNamedQuery("Riwayat.findAll");
            // No rows gives an empty list, not null.
            listRiwayat = query.getResultList();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Pengambilan Semua Data Riwayat...");
        int sizeEksekusi = startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi - 1);
        return listRiwayat;
    }
}
