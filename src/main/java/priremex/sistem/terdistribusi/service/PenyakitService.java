/*
 * Exposes Penyakit records to RMI clients: insert, update and delete inside JPA transactions, and
 * lookups by name, code, symptom text or all rows through named queries. Each call obtains an
 * EntityManager from MedicDatabase and converts checked SQL or I/O failures into a RemoteException
 * that carries the cause. After success it writes a line to the StartServer log and selects that
 * log's last row. setStartServer has to run before clients call in. Lookups that find nothing
 * return null for a single record and an empty list for many.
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

import rekam.medic.sister.entitas.Penyakit;
import rekam.medic.sister.service.dao.PenyakitDao;

import priremex.sistem.terdistribusi.service.database.MedicDatabase;
import priremex.sistem.terdistribusi.view.StartServer;

public class PenyakitService extends UnicastRemoteObject implements PenyakitDao{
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
    public PenyakitService() throws RemoteException {
    }

    @Override
    public void insertPenyakit(Penyakit penyakit) throws RemoteException {
       try {
            // The caught SQLException and IOException can only come from this call, because the
            // JPA methods in the try declare no checked exceptions.
            EntityManager entityManager = MedicDatabase.getEntityManager();
            entityManager.getTransaction().begin();
            // persist makes the client's object managed; commit then inserts it, and a failure
            // inside commit propagates before anything is logged.
            entityManager.persist(penyakit);
            entityManager.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
       
        // Record the call and select index rowCount - 1, the last row; with four entries that is
        // index 3.
        startServer.getModelList().add("Melakukan Metode Insert pada Data Penyakit");
        int sizeEksekusi= startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi-1);
    }

    @Override
    public void updatePenyakit(Penyakit penyakit) throws RemoteException {
         try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            entityManager.getTransaction().begin();
            // merge copies the detached object's state onto a managed instance; a Penyakit whose
            // code has no row is inserted instead of updated.
            entityManager.merge(penyakit);
            entityManager.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
         startServer.getModelList().add("Melakukan Metode Update pada Data Penyakit");
        int sizeEksekusi= startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi-1);
        
    }

    @Override
    public void deletePenyakit(Penyakit penyakit) throws RemoteException {
         try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            entityManager.getTransaction().begin();
            // The client's object is detached and remove accepts only managed entities, so the row
            // is reloaded by its code first; an unknown code makes find return null and remove
            // throw IllegalArgumentException, which is not caught.
            Penyakit deletePenyakit = entityManager.find(Penyakit.class, penyakit.getKodePenyakit());
            entityManager.remove(deletePenyakit);
            entityManager.getTransaction().commit();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
         startServer.getModelList().add("Melakukan Metode Delete pada Data Penyakit");
        int sizeEksekusi= startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi-1);
    }

    @Override
    public Penyakit getPenyakitNama(Penyakit penyakit) throws RemoteException {
        Penyakit selectPenyakit = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            Query query = entityManager.createNamedQuery("Penyakit.findByNamaPenyakit");
            query.setParameter("namaPenyakit", penyakit.getNamaPenyakit());
            // Only the name is read from the argument; no match leaves selectPenyakit null, and
            // two rows with the same name make getSingleResult throw NonUniqueResultException.
            selectPenyakit = (Penyakit) query.getSingleResult();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (NoResultException ex) {
            // no match: the caller gets null
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Penyakit, Berdasarkan Nama Penyakit");
        int sizeEksekusi= startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi-1);
        return selectPenyakit;
    }

    @Override
    public Penyakit getPenyakitKode(Penyakit penyakit) throws RemoteException {
        Penyakit selectPenyakit = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            Query query = entityManager.createNamedQuery("Penyakit.findByKodePenyakit");
            query.setParameter("kodePenyakit", penyakit.getKodePenyakit());
            // The code is bound as the query parameter; on a miss the log line is still written
            // and null is returned.
            selectPenyakit = (Penyakit) query.getSingleResult();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (NoResultException ex) {
            // no match: the caller gets null
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Penyakit, Berdasarkan Kode Penyakit");
        int sizeEksekusi= startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi-1);
        return selectPenyakit;
    }

    @Override
    public List<Penyakit> getPenyakitGejala(Penyakit penyakit) throws RemoteException {
        List<Penyakit> selectPenyakit = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            Query query = entityManager.createNamedQuery("Penyakit.findByGejala");
            // The symptom text is bound as given, with no % added, so matching is exact unless the
            // value itself or the named query supplies wildcards; several rows can share it, hence
            // the list.
            query.setParameter("gejala", penyakit.getGejala());
            selectPenyakit = query.getResultList();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Melakukan Metode Pencarian pada Data Penyakit, Berdasarkan Gejala Penyakit");
        int sizeEksekusi= startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi-1);
        return selectPenyakit;
    }

    @Override
    public List<Penyakit> selectAll() throws RemoteException {
        List<Penyakit> listPenyakit = null;
        try {
            EntityManager entityManager = MedicDatabase.getEntityManager();
            Query query = entityManager.createNamedQuery("Penyakit.findAll");
            // An empty table yields an empty list rather than null; the raw Query type makes this
            // an unchecked assignment.
            listPenyakit = query.getResultList();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        startServer.getModelList().add("Pengambilan Semua Data Penyakit...");
        int sizeEksekusi= startServer.getModelList().getRowCount();
        startServer.getListLog().getList().setSelectedIndex(sizeEksekusi-1);
        return listPenyakit;
    }
}
