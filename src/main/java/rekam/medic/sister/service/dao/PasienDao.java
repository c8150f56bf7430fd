/*
 * RMI remote interface for patient records. Each method declares RemoteException, and Pasien
 * values travel by serialization, so changes on one side do not reach the other.
 */
package rekam.medic.sister.service.dao;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

import rekam.medic.sister.entitas.Pasien;

public interface PasienDao extends Remote {

    public void insertPasien(Pasien pasien) throws RemoteException;

    public void updatePasien(Pasien pasien) throws RemoteException;

    public void deletePasien(Pasien pasien) throws RemoteException;

    public Pasien getPasienNama(Pasien pasien) throws RemoteException;

    public Pasien getPasienID(Pasien pasien) throws RemoteException;

    public List<Pasien> getPasienAlamat(String alamat) throws RemoteException;

    public List<Pasien> selectAll() throws RemoteException;

    /**
     * Returns a list of matches, where getPasienNama returns a single Pasien.
     */
    public List<Pasien> getPasienLikeNama(Pasien pasien) throws RemoteException;
}
