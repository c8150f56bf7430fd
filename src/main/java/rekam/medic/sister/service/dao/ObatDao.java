/*
 * RMI remote interface for Obat records. Every method can throw RemoteException, and Obat values
 * cross the network as serialized copies.
 */
package rekam.medic.sister.service.dao;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

import rekam.medic.sister.entitas.Obat;

public interface ObatDao extends Remote {

    public void insertObat(Obat obat) throws RemoteException;

    public void updateObat(Obat obat) throws RemoteException;

    public void deleteObat(Obat obat) throws RemoteException;

    public Obat getObatNama(Obat obat) throws RemoteException;

    public Obat getObatKode(Obat obat) throws RemoteException;

    public List<Obat> selectAll() throws RemoteException;
}
