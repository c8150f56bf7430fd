/*
 * Main window of the server application: it builds a StartServer component, fills the frame with
 * it and exposes it so dialogs such as the port dialog can change its settings.
 */
package priremex.sistem.terdistribusi.view;

import java.awt.BorderLayout;
import java.awt.EventQueue;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class StartFrame extends JFrame {

    /**
     * Creates new form StartFrame
     */
    public StartFrame() {
        initComponents();
        // startServer exists only after initComponents, so the back reference to this frame must
        // be set after that call.
        startServer.setFrame(this);
    }

    public StartServer getStartServer() {
        return startServer;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        startServer = new StartServer();

        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Aplikasi Server");

        getContentPane().add(startServer, BorderLayout.CENTER);

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Creates and shows the window on the Swing event dispatch thread.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new StartFrame().setVisible(true);
            }
        });
    }

    private StartServer startServer;
}
