/*
 * RMI remote interface for Login records. Each method declares RemoteException for a failed remote
 * call, and Login objects are passed and returned as serialized copies, not shared references.
 */
package rekam.medic.sister.service.dao;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

import rekam.medic.sister.entitas.Login;

public interface LoginDao extends Remote {

    public void insertLogin(Login login) throws RemoteException;

    public void updateLogin(Login login) throws RemoteException;

    public void deleteLogin(Login login) throws RemoteException;

    public Login getLoginUser(Login login) throws RemoteException;

    public Login getLoginPassword(Login login) throws RemoteException;

    public List<Login> selectAll() throws RemoteException;

    public void getUserName(Login login) throws RemoteException;
}
