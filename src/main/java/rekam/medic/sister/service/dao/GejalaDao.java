/*
 * RMI remote interface for Gejala records. Each method declares RemoteException, which is thrown
 * when the remote call fails, and Gejala objects cross the network as serialized copies.
 */
package rekam.medic.sister.service.dao;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

import rekam.medic.sister.entitas.Gejala;

public interface GejalaDao extends Remote {

    public void insertGejala(Gejala gejala) throws RemoteException;

    public void updateGejala(Gejala gejala) throws RemoteException;

    public void deleteGejala(Gejala gejala) throws RemoteException;

    public Gejala getGejalaNama(Gejala gejala) throws RemoteException;

    public Gejala getGejalaId(Gejala gejala) throws RemoteException;

    public List<Gejala> selectAll() throws RemoteException;
}
