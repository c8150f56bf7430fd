/*
 * Drives the server window through its Swing buttons and checks what the RMI registry exposes.
 * Connect must bind all seven services on the chosen port, and Disconnection must unbind them;
 * both update a status label. klik finds a button by its text with cari and clicks it on the event
 * thread with invokeAndWait, so the click's work is finished before the assertions run. The port
 * comes from the Konfigurasi Port dialog or from setPort; without either, Connect is expected to
 * use 1234.
 */
package priremex.sistem.terdistribusi.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.Test;

public class StartFrameTest {

    /**
     * These seven names must be exactly the set the registry lists after a connect.
     */
    private static final HashSet<String> LAYANAN = new HashSet<>(Arrays.asList("serviceDokter", "serviceGejala",
            "serviceLogin", "serviceObat", "servicePasien", "servicePenyakit", "serviceRiwayat"));

    @Test
    public void mainMembukaJendelaDenganPanelnya() throws Exception {
        StartFrame.main(new String[0]);
        // An empty task waits until the tasks queued earlier, such as the one that opens the
        // window, have run.
        EventQueue.invokeAndWait(() -> { });
        List<StartFrame> terbuka = new ArrayList<>();
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof StartFrame && frame.isShowing()) {
                terbuka.add((StartFrame) frame);
            }
        }
        assertEquals(1, terbuka.size());
        StartFrame frame = terbuka.get(0);
        assertSame(frame, frame.getStartServer().getFrame());
        assertEquals("Disconnection...", frame.getStartServer().getLabelDisconnect().getText());
        assertEquals(0, frame.getStartServer().getModelList().getSize());
        frame.dispose();
    }

    @Test
    public void connectLaluDisconnection() throws Exception {
        StartFrame frame = new StartFrame();
        klik(frame, "Connect");
        // No port was configured, so this test expects the services on 1234.
        Registry registry = LocateRegistry.getRegistry(1234);
        assertEquals(LAYANAN, new HashSet<>(Arrays.asList(registry.list())));
        assertEquals("Connected...", frame.getStartServer().getLabelDisconnect().getText());

        klik(frame, "Disconnection");
        // After Disconnection the registry still answers but lists no services.
        assertEquals(0, registry.list().length);
        assertEquals("Disconnected...", frame.getStartServer().getLabelDisconnect().getText());
        frame.dispose();
    }

    @Test
    public void portDariDialogDipakaiConnect() throws Exception {
        StartFrame frame = new StartFrame();
        AbstractButton konfigurasi = cari(frame, "Konfigurasi Port");
        // The click is queued without waiting, so this thread stays free to poll for the dialog
        // while the dialog is open.
        EventQueue.invokeLater(konfigurasi::doClick);
        PortServerDialog dialog = null;
        // Polls at most 100 times, sleeping 100 ms each, which is about 10 seconds. Each pass
        // takes the last window the frame owns.
        for (int i = 0; i < 100 && (dialog == null || !dialog.isShowing()); i++) {
            Thread.sleep(100);
            for (Window window : frame.getOwnedWindows()) {
                dialog = (PortServerDialog) window;
            }
        }
        PortServerPanel panel = (PortServerPanel) dialog.getContentPane().getComponent(0);
        EventQueue.invokeAndWait(() -> {
            panel.getTextPort().setText("2345");
            panel.getButtonOk().doClick();
        });
        // Flushes the queue so the OK click's hiding of the dialog has finished before isShowing
        // is checked.
        EventQueue.invokeAndWait(() -> { });
        assertFalse(dialog.isShowing());

        klik(frame, "Connect");
        assertEquals(LAYANAN, new HashSet<>(Arrays.asList(LocateRegistry.getRegistry(2345).list())));
        klik(frame, "Disconnection");
        frame.dispose();
    }

    @Test
    public void connectHanyaDiPortYangDipilih() throws Exception {
        StartServer startServer = new StartServer();
        // ServerSocket(0) holds a free port, so onConnect on that same port is expected to fail,
        // leaving the label at "Disconnection...". The socket closes when the try block ends.
        try (ServerSocket terpakai = new ServerSocket(0)) {
            startServer.setPort(terpakai.getLocalPort());
            startServer.onConnect();
        }
        assertEquals("Disconnection...", startServer.getLabelDisconnect().getText());

        // After that failure, a new port, a disconnect and a reconnect must still bind all
        // services on 5678.
        startServer.setPort(5678);
        startServer.onDisconnect();
        startServer.onConnect();
        assertEquals(LAYANAN, new HashSet<>(Arrays.asList(LocateRegistry.getRegistry(5678).list())));
        startServer.onDisconnect();
    }

    private static void klik(Container container, String teks) throws Exception {
        EventQueue.invokeAndWait(cari(container, teks)::doClick);
    }

    /**
     * Searches the component tree depth first and returns the first button whose text matches, or
     * null if none matches. With null, klik's method reference throws NullPointerException.
     */
    private static AbstractButton cari(Container container, String teks) {
        for (Component komponen : container.getComponents()) {
            if (komponen instanceof AbstractButton && teks.equals(((AbstractButton) komponen).getText())) {
                return (AbstractButton) komponen;
            }
            if (komponen instanceof Container) {
                AbstractButton tombol = cari((Container) komponen, teks);
                if (tombol != null) {
                    return tombol;
                }
            }
        }
        return null;
    }
}
