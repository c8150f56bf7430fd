/*
 * Runs the RMI services end to end against a live database and checks the log lines the server
 * writes for each call. Once per class, hubungkan deletes rows whose keys start with "uji-" and
 * starts a StartServer on port 3456, kept in static fields that every test shares. Each test looks
 * up a DAO by its registry name, inserts "uji-" rows, searches, updates and deletes them, and
 * cleans up its own rows. After a call, log compares the server's newest log row and checks that
 * the list selection moved onto it. kunci filters results down to "uji-" keys, so other rows in
 * the database do not affect the comparisons.
 */
package priremex.sistem.terdistribusi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.junit.BeforeClass;
import org.junit.Test;

import rekam.medic.sister.entitas.Dokter;
import rekam.medic.sister.entitas.Gejala;
import rekam.medic.sister.entitas.Login;
import rekam.medic.sister.entitas.Obat;
import rekam.medic.sister.entitas.Pasien;
import rekam.medic.sister.entitas.Penyakit;
import rekam.medic.sister.entitas.Riwayat;
import rekam.medic.sister.service.dao.DokterDao;
import rekam.medic.sister.service.dao.GejalaDao;
import rekam.medic.sister.service.dao.LoginDao;
import rekam.medic.sister.service.dao.ObatDao;
import rekam.medic.sister.service.dao.PasienDao;
import rekam.medic.sister.service.dao.PenyakitDao;
import rekam.medic.sister.service.dao.RiwayatDao;

import priremex.sistem.terdistribusi.service.database.MedicDatabase;
import priremex.sistem.terdistribusi.view.StartServer;

public class ServiceTest {

    /**
     * Shared by every test: its model list holds the server's log lines, which log and
     * barisTerakhir read after each remote call.
     */
    private static StartServer startServer;
    private static Registry registry;

    /**
     * Runs once before any test. It cleans the tables first, so a leftover "uji-" row from an
     * earlier run cannot make an insert clash or make selectAll return an extra key.
     */
    @BeforeClass
    public static void hubungkan() throws Exception {
        // rows left by an earlier run that failed half way
        EntityManager man = MedicDatabase.getEntityManager();
        // The deletes share one transaction and take effect only at the commit below.
        man.getTransaction().begin();
        // Each entry is a table name and its key column, separated by one space. For example,
        // "dokter iDDokter" splits into ["dokter", "iDDokter"] and gives DELETE FROM dokter WHERE
        // iDDokter LIKE 'uji-%'.
        for (String tabel : new String[]{"dokter iDDokter", "gejala idGejala", "login userName", "obat kodeObat",
            "pasien iDPasien", "penyakit kodePenyakit", "riwayat noRiwayat"}) {
            String[] t = tabel.split(" ");
            man.createNativeQuery("DELETE FROM " + t[0] + " WHERE " + t[1] + " LIKE 'uji-%'").executeUpdate();
        }
        man.getTransaction().commit();

        // setPort must come before onConnect, because onConnect binds the services on the port set
        // at that moment. getRegistry then only builds a client stub for that port.
        startServer = new StartServer();
        startServer.setPort(3456);
        startServer.onConnect();
        registry = LocateRegistry.getRegistry(3456);
    }

    /**
     * The newest line is the one at index rowCount - 1. On an empty log the index would be -1.
     */
    private static String barisTerakhir() {
        return startServer.getModelList().get(startServer.getModelList().getRowCount() - 1);
    }

    /**
     * Checks two things: the last line equals the expected text, and the log list's selected index
     * is that last row. So the server must both append the line and select it.
     */
    private static void log(String teks) {
        assertEquals(teks, barisTerakhir());
        assertEquals(startServer.getModelList().getRowCount() - 1, startServer.getListLog().getList().getSelectedIndex());
    }

    /**
     * Maps each element to its key, keeps only keys starting with "uji-" and sorts them. For
     * example, keys [uji-d2, D07, uji-d1] become [uji-d1, uji-d2], so the result can be compared
     * with a fixed list.
     */
    private static <T> List<String> kunci(List<T> list, Function<T, String> kunci) {
        return list.stream().map(kunci).filter(k -> k.startsWith("uji-")).sorted().collect(Collectors.toList());
    }

    /**
     * Builds a Dokter from the three fields. Callers pass null for fields a lookup does not need,
     * such as the id and address in a name search.
     */
    private static Dokter dokter(String id, String nama, String alamat) {
        Dokter dokter = new Dokter();
        dokter.setIDDokter(id);
        dokter.setNmDokter(nama);
        dokter.setAlamat(alamat);
        return dokter;
    }

    private static Pasien pasien(String id, String nama, String alamat) {
        Pasien pasien = new Pasien();
        pasien.setIDPasien(id);
        pasien.setNmPasien(nama);
        pasien.setAlamat(alamat);
        return pasien;
    }

    /**
     * A log line is checked only after the first insert: the second insert would write the same
     * text. Each lookup is checked right after it runs, so the last row belongs to that call.
     */
    @Test
    public void serviceDokter() throws Exception {
        DokterDao dao = (DokterDao) registry.lookup("serviceDokter");
        Dokter a = dokter("uji-d1", "Budi Santoso", "Jl. Merdeka, Bandung");
        Dokter b = dokter("uji-d2", "Siti Aminah", "Jl. Sudirman, Jakarta");
        dao.insertDokter(a);
        log("Melakukan Metode Insert pada Data Dokter");
        dao.insertDokter(b);

        assertEquals("uji-d1", dao.getDokterNama(a).getIDDokter());
        log("Melakukan Metode Pencarian pada Data Dokter, Berdasarkan Nama Dokter");
        assertEquals("Siti Aminah", dao.getDokterId(b).getNmDokter());
        log("Melakukan Metode Pencarian pada Data Dokter, Berdasarkan ID Dokter");
        // An address fragment matches only uji-d2, whose address contains "Sudirman".
        assertEquals(Arrays.asList("uji-d2"), kunci(dao.getDokterAlamat("Sudirman"), Dokter::getIDDokter));
        log("Melakukan Metode Pencarian pada Data Dokter, Berdasarkan Alamat Dokter");
        // "Santo" is part of "Budi Santoso", so the similar-name search is expected to return
        // uji-d1 only.
        assertEquals(Arrays.asList("uji-d1"), kunci(dao.getDokterLikeNama(dokter(null, "Santo", null)), Dokter::getIDDokter));
        log("Melakukan Metode Pencarian pada Data Dokter, Berdasarkan Nama Dokter yang mirip");

        a.setAlamat("Jl. Asia Afrika, Bandung");
        dao.updateDokter(a);
        log("Melakukan Metode Update pada Data Dokter");
        // Reads the row back by id to confirm that the new address was stored, not just set on the
        // local object.
        assertEquals("Jl. Asia Afrika, Bandung", dao.getDokterId(a).getAlamat());

        dao.deleteDokter(b);
        log("Melakukan Metode Delete pada Data Dokter");
        // With b deleted, the only "uji-" key left among the doctors is uji-d1.
        assertEquals(Arrays.asList("uji-d1"), kunci(dao.selectAll(), Dokter::getIDDokter));
        log("Pengambilan Semua Data Dokter...");
        // Removes the remaining row so later tests and runs start without it.
        dao.deleteDokter(a);
    }

    /**
     * A lookup that finds nothing is expected to return null to the client and still write its log
     * line.
     */
    @Test
    public void pencarianYangTidakAdaMengembalikanNullDanMencatat() throws Exception {
        LoginDao dao = (LoginDao) registry.lookup("serviceLogin");
        Login login = new Login();
        login.setUserName("uji-tidak-ada");
        assertNull(dao.getLoginUser(login));
        log("Melakukan Metode Pencarian pada Data Login User, Berdasarkan UserName");
    }

    /**
     * Twenty inserts are spread over two threads, so calls reach the server at the same time.
     */
    @Test
    public void duaKlienMenyimpanBersamaan() throws Exception {
        DokterDao dao = (DokterDao) registry.lookup("serviceDokter");
        ExecutorService klien = Executors.newFixedThreadPool(2);
        List<Future<Object>> hasil = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            Dokter dokter = dokter("uji-c" + i, "Klien " + i, "Jl. Uji");
            // The lambda returns null so submit takes it as a Callable. This lets the checked
            // exceptions thrown by insertDokter come back through Future.get.
            hasil.add(klien.submit(() -> {
                dao.insertDokter(dokter);
                return null;
            }));
        }
        // get waits for each insert and rethrows any failure, wrapped in ExecutionException, so
        // the test fails on the first one.
        for (Future<Object> f : hasil) {
            f.get();
        }
        klien.shutdown();
        List<String> tersimpan = kunci(dao.selectAll(), Dokter::getIDDokter);
        // All 20 distinct ids, uji-c0 to uji-c19, must be stored, with none lost to the concurrent
        // calls.
        assertEquals(20, tersimpan.size());
        for (String id : tersimpan) {
            // Deletes by id alone, so a Dokter carrying only the key is enough.
            dao.deleteDokter(dokter(id, null, null));
        }
    }

    /**
     * With the database settings file moved away, the insert must fail on the server, and the
     * client must receive that as a RemoteException.
     */
    @Test
    public void konfigurasiYangHilangSampaiKeKlien() throws Exception {
        DokterDao dao = (DokterDao) registry.lookup("serviceDokter");
        Path xml = Paths.get("src/setting/database.xml");
        Path simpan = Paths.get("target/database.xml");
        // Taken before the move, so the final assertion can show that the failed insert wrote no
        // log line.
        int baris = startServer.getModelList().getRowCount();
        Files.move(xml, simpan, StandardCopyOption.REPLACE_EXISTING);
        try {
            dao.insertDokter(dokter("uji-d9", "Tanpa Konfigurasi", null));
            // Reached only if the insert returned normally, which this test treats as a failure.
            fail("no RemoteException");
        } catch (RemoteException ex) {
            // the client hears that nothing was saved
        } finally {
            // Runs even when fail throws, so the settings file is back in place for the tests that
            // follow.
            Files.move(simpan, xml);
        }
        assertEquals(baris, startServer.getModelList().getRowCount());
    }

    /**
     * Follows the same insert, search, update, delete order as serviceDokter, on the symptom
     * service.
     */
    @Test
    public void serviceGejala() throws Exception {
        GejalaDao dao = (GejalaDao) registry.lookup("serviceGejala");
        Gejala a = new Gejala();
        a.setIdGejala("uji-g1");
        a.setNamaGejala("Demam");
        Gejala b = new Gejala();
        b.setIdGejala("uji-g2");
        b.setNamaGejala("Batuk uji");
        dao.insertGejala(a);
        log("Melakukan Metode Insert pada Data Gejala");
        dao.insertGejala(b);

        // Looks b up by its name, "Batuk uji", and expects its id back.
        assertEquals("uji-g2", dao.getGejalaNama(b).getIdGejala());
        log("Melakukan Metode Pencarian pada Data Gejala, Berdasarkan Nama Gejala");
        assertEquals("Demam", dao.getGejalaId(a).getNamaGejala());
        log("Melakukan Metode Pencarian pada Data Gejala, Berdasarkan ID Gejala");

        a.setNamaGejala("Demam tinggi");
        dao.updateGejala(a);
        log("Melakukan Metode Update pada Data Gejala");
        assertEquals("Demam tinggi", dao.getGejalaId(a).getNamaGejala());

        dao.deleteGejala(b);
        log("Melakukan Metode Delete pada Data Gejala");
        assertEquals(Arrays.asList("uji-g1"), kunci(dao.selectAll(), Gejala::getIdGejala));
        log("Pengambilan Semua Data Gejala...");
        dao.deleteGejala(a);
    }

    /**
     * Runs the same cycle on the login service: a lookup by user name, a lookup by password, a
     * password update, then deletes.
     */
    @Test
    public void serviceLogin() throws Exception {
        LoginDao dao = (LoginDao) registry.lookup("serviceLogin");
        Login a = new Login();
        a.setUserName("uji-admin");
        a.setPassword("uji-rahasia");
        Login b = new Login();
        b.setUserName("uji-dokter");
        b.setPassword("uji-sandi");
        dao.insertLogin(a);
        log("Melakukan Metode Insert pada Data Login");
        dao.insertLogin(b);

        assertEquals("uji-rahasia", dao.getLoginUser(a).getPassword());
        log("Melakukan Metode Pencarian pada Data Login User, Berdasarkan UserName");
        assertEquals("uji-dokter", dao.getLoginPassword(b).getUserName());
        log("Melakukan Metode Pencarian pada Data Login User, Berdasarkan PASSWORD");

        a.setPassword("uji-baru");
        dao.updateLogin(a);
        log("Melakukan Metode Update pada Data Login");
        // Reading by user name after the update must return the new password.
        assertEquals("uji-baru", dao.getLoginUser(a).getPassword());

        dao.deleteLogin(b);
        log("Melakukan Metode Delete pada Data Login");
        assertEquals(Arrays.asList("uji-admin"), kunci(dao.selectAll(), Login::getUserName));
        log("Pengambilan Semua Data Login...");
        dao.deleteLogin(a);

        // Called after the row is gone. This call's log line carries the user name followed by a
        // time, so only the fixed prefix can be compared.
        dao.getUserName(a);
        String baris = barisTerakhir();
        // The line itself is the assertion message, so a failure shows what the server actually
        // wrote.
        assertTrue(baris, baris.startsWith("User Login dengan Nama :uji-admin | pada waktu :"));
    }

    /**
     * Runs the same cycle on the medicine service, keyed by kodeObat.
     */
    @Test
    public void serviceObat() throws Exception {
        ObatDao dao = (ObatDao) registry.lookup("serviceObat");
        Obat a = new Obat();
        a.setKodeObat("uji-o1");
        a.setNamaObat("Parasetamol uji");
        Obat b = new Obat();
        b.setKodeObat("uji-o2");
        b.setNamaObat("Amoksisilin uji");
        dao.insertObat(a);
        log("Melakukan Metode Insert pada Data Obat");
        dao.insertObat(b);

        assertEquals("uji-o2", dao.getObatNama(b).getKodeObat());
        log("Melakukan Metode Pencarian pada Data Obat, Berdasarkan Nama Obat");
        assertEquals("Parasetamol uji", dao.getObatKode(a).getNamaObat());
        log("Melakukan Metode Pencarian pada Data Obat, Berdasarkan Kode Obat");

        a.setNamaObat("Parasetamol 500 mg");
        dao.updateObat(a);
        log("Melakukan Metode Update pada Data Obat");
        assertEquals("Parasetamol 500 mg", dao.getObatKode(a).getNamaObat());

        dao.deleteObat(b);
        log("Melakukan Metode Delete pada Data Obat");
        assertEquals(Arrays.asList("uji-o1"), kunci(dao.selectAll(), Obat::getKodeObat));
        log("Pengambilan Semua Data Obat...");
        dao.deleteObat(a);
    }

    /**
     * Runs the same cycle as serviceDokter on the patient service, including the address and
     * similar-name searches.
     */
    @Test
    public void servicePasien() throws Exception {
        PasienDao dao = (PasienDao) registry.lookup("servicePasien");
        Pasien a = pasien("uji-p1", "Andi Wijaya", "Jl. Dago, Bandung");
        Pasien b = pasien("uji-p2", "Rina Kartika", "Jl. Malioboro, Yogyakarta");
        dao.insertPasien(a);
        log("Melakukan Metode Insert pada Data Pasien");
        dao.insertPasien(b);

        assertEquals("uji-p1", dao.getPasienNama(a).getIDPasien());
        log("Melakukan Metode Pencarian pada Data Pasien, Berdasarkan Nama Pasien");
        assertEquals("Rina Kartika", dao.getPasienID(b).getNmPasien());
        log("Melakukan Metode Pencarian pada Data Pasien, Berdasarkan ID Pasien");
        assertEquals(Arrays.asList("uji-p2"), kunci(dao.getPasienAlamat("Malioboro"), Pasien::getIDPasien));
        log("Melakukan Metode Pencarian pada Data Pasien, Berdasarkan Alamat Pasien");
        // "Wija" is part of "Andi Wijaya", so only uji-p1 is expected.
        assertEquals(Arrays.asList("uji-p1"), kunci(dao.getPasienLikeNama(pasien(null, "Wija", null)), Pasien::getIDPasien));
        log("Melakukan Metode Pencarian pada Data Pasien, Berdasarkan Nama Pasien yang mirip");

        a.setAlamat("Jl. Braga, Bandung");
        dao.updatePasien(a);
        log("Melakukan Metode Update pada Data Pasien");
        assertEquals("Jl. Braga, Bandung", dao.getPasienID(a).getAlamat());

        dao.deletePasien(b);
        log("Melakukan Metode Delete pada Data Pasien");
        assertEquals(Arrays.asList("uji-p1"), kunci(dao.selectAll(), Pasien::getIDPasien));
        log("Pengambilan Semua Data Pasien...");
        dao.deletePasien(a);
    }

    /**
     * The disease service adds a search by symptom. Each disease row is given a distinct "uji-"
     * symptom, so that search can single one out.
     */
    @Test
    public void servicePenyakit() throws Exception {
        PenyakitDao dao = (PenyakitDao) registry.lookup("servicePenyakit");
        Penyakit a = new Penyakit();
        a.setKodePenyakit("uji-k1");
        a.setNamaPenyakit("Influenza uji");
        a.setGejala("uji-demam");
        Penyakit b = new Penyakit();
        b.setKodePenyakit("uji-k2");
        b.setNamaPenyakit("Bronkitis uji");
        b.setGejala("uji-batuk");
        dao.insertPenyakit(a);
        log("Melakukan Metode Insert pada Data Penyakit");
        dao.insertPenyakit(b);

        assertEquals("uji-k1", dao.getPenyakitNama(a).getKodePenyakit());
        log("Melakukan Metode Pencarian pada Data Penyakit, Berdasarkan Nama Penyakit");
        assertEquals("Bronkitis uji", dao.getPenyakitKode(b).getNamaPenyakit());
        log("Melakukan Metode Pencarian pada Data Penyakit, Berdasarkan Kode Penyakit");
        // Searching with b's symptom, "uji-batuk", is expected to find only uji-k2.
        assertEquals(Arrays.asList("uji-k2"), kunci(dao.getPenyakitGejala(b), Penyakit::getKodePenyakit));
        log("Melakukan Metode Pencarian pada Data Penyakit, Berdasarkan Gejala Penyakit");

        a.setGejala("uji-pilek");
        dao.updatePenyakit(a);
        log("Melakukan Metode Update pada Data Penyakit");
        assertEquals("uji-pilek", dao.getPenyakitKode(a).getGejala());

        dao.deletePenyakit(b);
        log("Melakukan Metode Delete pada Data Penyakit");
        assertEquals(Arrays.asList("uji-k1"), kunci(dao.selectAll(), Penyakit::getKodePenyakit));
        log("Pengambilan Semua Data Penyakit...");
        dao.deletePenyakit(a);
    }

    /**
     * The history rows point to patient ids uji-p1 and uji-p2. This test never inserts those
     * patients, so the searches rely only on the stored ids.
     */
    @Test
    public void serviceRiwayat() throws Exception {
        RiwayatDao dao = (RiwayatDao) registry.lookup("serviceRiwayat");
        Riwayat a = new Riwayat();
        a.setNoRiwayat("uji-r1");
        a.setIDPasien("uji-p1");
        a.setKeluhan("uji-pusing");
        Riwayat b = new Riwayat();
        b.setNoRiwayat("uji-r2");
        b.setIDPasien("uji-p2");
        b.setKeluhan("uji-mual");
        dao.insertRiwayat(a);
        log("Melakukan Metode Insert pada Data Riwayat");
        dao.insertRiwayat(b);

        assertEquals("uji-pusing", dao.getRiwayatNo(a).getKeluhan());
        log("Melakukan Metode Pencarian pada Data Riwayat, Berdasarkan Nomor Riwayat");
        // The patient search needs only the Pasien id, so the other fields stay null.
        assertEquals(Arrays.asList("uji-r1"), kunci(dao.getRiwayatPasien(pasien("uji-p1", null, null)), Riwayat::getNoRiwayat));
        log("Melakukan Metode Pencarian pada Data Riwayat, Berdasarkan Data Pasien Riwayat");
        // The search by b matches only uji-r2 among the "uji-" rows.
        assertEquals(Arrays.asList("uji-r2"), kunci(dao.getRiwayatGejala(b), Riwayat::getNoRiwayat));
        log("Melakukan Metode Pencarian pada Data Riwayat, Berdasarkan Gejala Pada pasien data Riwayat");

        a.setKeluhan("uji-pusing berat");
        dao.updateRiwayat(a);
        log("Melakukan Metode Update pada Data Riwayat");
        assertEquals("uji-pusing berat", dao.getRiwayatNo(a).getKeluhan());

        dao.deleteRiwayat(b);
        log("Melakukan Metode Delete pada Data Riwayat");
        assertEquals(Arrays.asList("uji-r1"), kunci(dao.selectAll(), Riwayat::getNoRiwayat));
        log("Pengambilan Semua Data Riwayat...");
        dao.deleteRiwayat(a);
    }

    /**
     * Deleting a row that does not exist may throw IllegalArgumentException, and the test catches
     * it. The insert, lookup and delete that follow must still succeed.
     */
    @Test
    public void deleteYangTidakAdaTidakMenahanInsertBerikutnya() throws Exception {
        RiwayatDao dao = (RiwayatDao) registry.lookup("serviceRiwayat");
        Riwayat riwayat = new Riwayat();
        riwayat.setNoRiwayat("uji-r9");
        try {
            dao.deleteRiwayat(riwayat);
        } catch (IllegalArgumentException ex) {
            // nothing to remove
        }
        dao.insertRiwayat(riwayat);
        // Proves the row was stored after the failed delete.
        assertEquals("uji-r9", dao.getRiwayatNo(riwayat).getNoRiwayat());
        dao.deleteRiwayat(riwayat);
    }
}
