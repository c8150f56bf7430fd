/*
 * Starts the server: creates an RMI registry inside this JVM on port 4567, builds the seven remote
 * services, gives them all one shared StartServer window whose log list each of them writes to,
 * and binds each under the name clients look up. setStartServer must run on every service before
 * its rebind, since a client call could otherwise reach a service whose startServer is still null.
 */
package priremex.sistem.terdistribusi;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import priremex.sistem.terdistribusi.service.DokterService;
import priremex.sistem.terdistribusi.service.GejalaService;
import priremex.sistem.terdistribusi.service.LoginService;
import priremex.sistem.terdistribusi.service.ObatService;
import priremex.sistem.terdistribusi.service.PasienService;
import priremex.sistem.terdistribusi.service.PenyakitService;
import priremex.sistem.terdistribusi.service.RiwayatService;
import priremex.sistem.terdistribusi.view.StartServer;

public class Main {

    public static void main(String[] args) {
        try {
            // Throws RemoteException if the registry cannot be created, for instance when the port
            // is already in use; the catch only prints it, so nothing gets bound.
            Registry server = LocateRegistry.createRegistry(4567);
            // Each constructor exports its object through UnicastRemoteObject, which is why these
            // calls can throw RemoteException too.
            DokterService dokterService = new DokterService();
            GejalaService gejalaService = new GejalaService();
            LoginService loginService = new LoginService();
            ObatService obatService = new ObatService();
            PasienService pasienService = new PasienService();
            PenyakitService penyakitService = new PenyakitService();
            RiwayatService riwayatService = new RiwayatService();

            StartServer startServer = new StartServer();
            dokterService.setStartServer(startServer);
            gejalaService.setStartServer(startServer);
            loginService.setStartServer(startServer);
            obatService.setStartServer(startServer);
            pasienService.setStartServer(startServer);
            penyakitService.setStartServer(startServer);
            riwayatService.setStartServer(startServer);

            // rebind replaces any existing binding for the name instead of failing.
            server.rebind("serviceDokter", dokterService);
            server.rebind("serviceGejala", gejalaService);
            server.rebind("serviceLogin", loginService);
            server.rebind("serviceObat", obatService);
            server.rebind("servicePasien", pasienService);
            server.rebind("servicePenyakit", penyakitService);
            server.rebind("serviceRiwayat", riwayatService);
            System.out.println("Server is Online");
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }
}
