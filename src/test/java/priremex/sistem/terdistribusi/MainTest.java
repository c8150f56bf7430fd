package priremex.sistem.terdistribusi;

import static org.junit.Assert.assertNotNull;

import java.rmi.registry.LocateRegistry;

import org.junit.Test;

import rekam.medic.sister.service.dao.DokterDao;

public class MainTest {

    @Test
    public void registryMainDiPort4567MenjawabDanMencatat() throws Exception {
        // Main.main must return with the registry on port 4567 already bound, or the lookup below
        // fails.
        Main.main(new String[0]);
        DokterDao dao = (DokterDao) LocateRegistry.getRegistry(4567).lookup("serviceDokter");
        // the call ends with its log line: without a StartServer it throws NullPointerException
        assertNotNull(dao.selectAll());
    }
}
