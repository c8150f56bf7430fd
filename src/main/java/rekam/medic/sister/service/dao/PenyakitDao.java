/*
 * RMI remote interface for Penyakit records. Every method declares RemoteException for a failed
 * remote call, and entities cross the network as serialized copies.
 */
package rekam.medic.sister.service.dao;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

import rekam.medic.sister.entitas.Penyakit;

public interface PenyakitDao extends Remote {

    public void insertPenyakit(Penyakit penyakit) throws RemoteException;

    public void updatePenyakit(Penyakit penyakit) throws RemoteException;

    public void deletePenyakit(Penyakit penyakit) throws RemoteException;

    public Penyakit getPenyakitNama(Penyakit penyakit) throws RemoteException;

    public Penyakit getPenyakitKode(Penyakit penyakit) throws RemoteException;

    /**
     * Returns a list, since this call can yield several Penyakit rows for one query.
     */
    public List<Penyakit> getPenyakitGejala(Penyakit penyakit) throws RemoteException;

    public List<Penyakit> selectAll() throws RemoteException;
}
