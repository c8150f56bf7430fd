/*
 * Dialog for entering the server port, which it hands to the main window's server component. OK
 * passes the panel to the controller. The model given to that controller reports back through
 * onOke, which stores the port in the owning StartFrame's StartServer and closes the dialog.
 * Cancel closes the dialog and leaves the port unchanged.
 */
package priremex.sistem.terdistribusi.view;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

import priremex.sistem.terdistribusi.controll.PortServerControll;
import priremex.sistem.terdistribusi.listener.PortServerListener;
import priremex.sistem.terdistribusi.model.PortServerModel;

public class PortServerDialog extends JDialog implements PortServerListener {

    private PortServerControll controll;
    private PortServerModel model;

    /**
     * Creates new form PortServerDialog
     */
    public PortServerDialog(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();

        // The model gets this dialog as its listener before it is handed to the controller, so the
        // OK path can end in onOke below.
        controll = new PortServerControll();
        model = new PortServerModel();
        model.setListener(this);
        controll.setModel(model);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        portServerPanel = new PortServerPanel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Konfigurasi Port");

        portServerPanel.getButtonOk().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        portServerPanel.getButtonCancel().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        getContentPane().add(portServerPanel, BorderLayout.CENTER);

        pack();
        setLocationRelativeTo(getOwner());
    }// </editor-fold>//GEN-END:initComponents

    private void buttonOkActionPerformed(ActionEvent evt) {
        controll.onOke(portServerPanel);
    }

    private void buttonCancelActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Called back with the model after OK. The owner must be a StartFrame, or the cast throws
     * ClassCastException. The dialog closes only after the port has been stored.
     */
    @Override
    public void onOke(PortServerModel model) {
        ((StartFrame) getOwner()).getStartServer().setPort(model.getPort());
        dispose();
    }

    private PortServerPanel portServerPanel;
}
