/*
 * RMI remote interface for doctor records. Each method declares RemoteException, and Dokter values
 * travel by serialization, so the caller gets copies rather than shared objects.
 */
package rekam.medic.sister.service.dao;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

import rekam.medic.sister.entitas.Dokter;

public interface DokterDao extends Remote {

    public void insertDokter(Dokter dokter) throws RemoteException;

    public void updateDokter(Dokter dokter) throws RemoteException;

    public void deleteDokter(Dokter dokter) throws RemoteException;

    public Dokter getDokterNama(Dokter dokter) throws RemoteException;

    public Dokter getDokterId(Dokter dokter) throws RemoteException;

    public List<Dokter> getDokterAlamat(String alamat) throws RemoteException;

    public List<Dokter> selectAll() throws RemoteException;

    /**
     * Returns a list of matches, where getDokterNama returns a single Dokter.
     */
    public List<Dokter> getDokterLikeNama(Dokter dokter) throws RemoteException;
}
