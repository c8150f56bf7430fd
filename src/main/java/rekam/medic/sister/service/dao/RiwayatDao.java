/*
 * RMI remote interface for Riwayat records. Each method declares RemoteException, and Riwayat and
 * Pasien values cross the network as serialized copies.
 */
package rekam.medic.sister.service.dao;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

import rekam.medic.sister.entitas.Pasien;
import rekam.medic.sister.entitas.Riwayat;

public interface RiwayatDao extends Remote {

    public void insertRiwayat(Riwayat riwayat) throws RemoteException;

    public void updateRiwayat(Riwayat riwayat) throws RemoteException;

    public void deleteRiwayat(Riwayat riwayat) throws RemoteException;

    public Riwayat getRiwayatNo(Riwayat riwayat) throws RemoteException;

    /**
     * Takes a Pasien rather than a Riwayat, so the caller asks for a patient's records by passing
     * the patient object.
     */
    public List<Riwayat> getRiwayatPasien(Pasien pasien) throws RemoteException;

    public List<Riwayat> getRiwayatGejala(Riwayat riwayat) throws RemoteException;

    public List<Riwayat> selectAll() throws RemoteException;
}
