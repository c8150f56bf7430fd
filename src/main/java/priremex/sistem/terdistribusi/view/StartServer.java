/*
 * Swing panel that runs the RMI side of the server: it owns the registry, binds the seven service
 * objects into it, and shows the connection status and a running log. Its four buttons only
 * forward to StartControll. The panel registers itself as the StartListener of the StartModel
 * given to that controller, and the on* callbacks do the registry work, the exit, the log append
 * and the opening of the port dialog. The registry is created once and kept, so connect and
 * disconnect only bind and unbind names in it.
 */
package priremex.sistem.terdistribusi.view;

import from.launk.container.PanelLine;
import from.launk.container.PanelOval;
import from.launk.container.PanelWhiteBorder;
import from.launk.face.ButtonGlass;
import from.launk.face.ListGlass;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import prisano.codecamp.widget.WarnaComp2;

import priremex.sistem.terdistribusi.controll.StartControll;
import priremex.sistem.terdistribusi.listener.StartListener;
import priremex.sistem.terdistribusi.model.ModelList;
import priremex.sistem.terdistribusi.model.StartModel;
import priremex.sistem.terdistribusi.service.DokterService;
import priremex.sistem.terdistribusi.service.GejalaService;
import priremex.sistem.terdistribusi.service.LoginService;
import priremex.sistem.terdistribusi.service.ObatService;
import priremex.sistem.terdistribusi.service.PasienService;
import priremex.sistem.terdistribusi.service.PenyakitService;
import priremex.sistem.terdistribusi.service.RiwayatService;

public class StartServer extends JPanel implements StartListener{

    /**
     * Wired in the constructor; every button handler goes only through this controller.
     */
    private StartControll controll;
    private StartModel model;
    private ModelList modelList;
    
    /**
     * Created on the first successful onConnect and kept for the life of the process; onDisconnect
     * unbinds names but leaves the registry exported.
     */
    private Registry server;
    
    /**
     * The current remote objects; each onConnect replaces all seven with fresh instances before
     * rebinding them.
     */
    private DokterService dokterService;
    private GejalaService gejalaService;
    private LoginService loginService;
    private ObatService obatService;
    private PasienService pasienService;
    private PenyakitService penyakitService;
    private RiwayatService riwayatService;
    
    /**
     * Built lazily on the first onOke and reused afterwards.
     */
    private PortServerDialog portDialog;
    
    /**
     * Owner passed to the port dialog; stays null unless setFrame is called before the first
     * onOke.
     */
    private StartFrame frame;

    /**
     * Read only when the registry is first created, so setPort after the first successful connect
     * has no effect on the running registry.
     */
    private int port = 1234;

    public void setPort(int port) {
        this.port = port;
    }

    public StartFrame getFrame() {
        return frame;
    }

    public void setFrame(StartFrame frame) {
        this.frame = frame;
    }

    /**
     * Creates new form StartServer
     */
    public StartServer() {

        // Components must exist first, because the list model is attached to listLog below.
        initComponents();
        
        controll = new StartControll();
        model = new StartModel();
        // This panel receives the StartListener callbacks of this model, and the controller is
        // given the same model instance.
        model.setStartListener(this);
        controll.setStartModel(model);
        
        modelList = new ModelList();
        // Entries added through onChange go into this model and so show up in listLog.
        listLog.getList().setModel(modelList);
    }

    
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        warnaComp21 = new WarnaComp2();
        panelOval1 = new PanelOval();
        panelLine1 = new PanelLine();
        listLog = new ListGlass();
        panelWhiteBorder1 = new PanelWhiteBorder();
        buttonKoneksi = new ButtonGlass();
        buttoDiskonek = new ButtonGlass();
        buttonGlass3 = new ButtonGlass();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        labelDisconnect = new JLabel();
        buttonGlass4 = new ButtonGlass();

        setPreferredSize(new Dimension(645, 694));
        setLayout(new BorderLayout());

        warnaComp21.setLayout(new BorderLayout());

        panelOval1.setLayout(new BorderLayout());

        // panelLine1 holds the header in NORTH and the log list in CENTER, so the list takes
        // whatever height is left below the 280 px header.
        panelLine1.setPreferredSize(new Dimension(645, 490));

        listLog.setInheritsPopupMenu(true);
        listLog.setPreferredSize(new Dimension(264, 310));
        panelLine1.add(listLog, BorderLayout.CENTER);

        panelWhiteBorder1.setPreferredSize(new Dimension(645, 280));

        buttonKoneksi.setText("Connect");
        buttonKoneksi.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonKoneksiActionPerformed(evt);
            }
        });

        buttoDiskonek.setText("Disconnection");
        buttoDiskonek.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttoDiskonekActionPerformed(evt);
            }
        });

        buttonGlass3.setText("Exit");
        buttonGlass3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonGlass3ActionPerformed(evt);
            }
        });

        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setText("Log Server");

        jLabel2.setFont(new Font("Courier New", 1, 36)); // NOI18N
        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setText("Aplikasi Server");

        jLabel3.setForeground(new Color(255, 255, 255));
        jLabel3.setText("Status :");

        labelDisconnect.setFont(new Font("Dialog", 1, 24)); // NOI18N
        labelDisconnect.setForeground(new Color(255, 255, 255));
        labelDisconnect.setText("Disconnection...");

        buttonGlass4.setText("Konfigurasi Port");
        buttonGlass4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonGlass4ActionPerformed(evt);
            }
        });

        // Horizontally, four independent rows share the width: the Connect and Disconnection
        // buttons, the status line, the right-hand title, and the log caption with the Konfigurasi
        // Port and Exit buttons.
        GroupLayout panelWhiteBorder1Layout = new GroupLayout(panelWhiteBorder1);
        panelWhiteBorder1.setLayout(panelWhiteBorder1Layout);
        panelWhiteBorder1Layout.setHorizontalGroup(
            panelWhiteBorder1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelWhiteBorder1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(buttonKoneksi, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
                .addGap(33, 33, 33)
                .addComponent(buttoDiskonek, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(403, Short.MAX_VALUE))
            .addGroup(panelWhiteBorder1Layout.createSequentialGroup()
                .addGap(51, 51, 51)
                .addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(labelDisconnect)
                .addContainerGap(405, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, panelWhiteBorder1Layout.createSequentialGroup()
                .addContainerGap(328, Short.MAX_VALUE)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 338, GroupLayout.PREFERRED_SIZE)
                .addGap(73, 73, 73))
            .addGroup(panelWhiteBorder1Layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 215, Short.MAX_VALUE)
                .addComponent(buttonGlass4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(61, 61, 61)
                .addComponent(buttonGlass3, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                .addGap(85, 85, 85))
        );
        // Vertically, the title sits 22 px from the top with the Connect buttons 48 px below it.
        // The status row hangs 63 px from the top in a separate branch, and Exit is aligned to the
        // bottom of its branch with a 16 px gap.
        panelWhiteBorder1Layout.setVerticalGroup(
            panelWhiteBorder1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelWhiteBorder1Layout.createSequentialGroup()
                .addGroup(panelWhiteBorder1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelWhiteBorder1Layout.createSequentialGroup()
                        .addGap(22, 22, 22)
                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                        .addGroup(panelWhiteBorder1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(panelWhiteBorder1Layout.createSequentialGroup()
                                .addGap(48, 48, 48)
                                .addGroup(panelWhiteBorder1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(buttonKoneksi, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(buttoDiskonek, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE))
                                .addGroup(panelWhiteBorder1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(panelWhiteBorder1Layout.createSequentialGroup()
                                        .addGap(39, 39, 39)
                                        .addComponent(jLabel1))
                                    .addGroup(panelWhiteBorder1Layout.createSequentialGroup()
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(buttonGlass4, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))))
                            .addGroup(GroupLayout.Alignment.TRAILING, panelWhiteBorder1Layout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(buttonGlass3, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(16, 16, 16))))
                    .addGroup(panelWhiteBorder1Layout.createSequentialGroup()
                        .addGap(63, 63, 63)
                        .addGroup(panelWhiteBorder1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(labelDisconnect))))
                .addContainerGap())
        );

        panelLine1.add(panelWhiteBorder1, BorderLayout.NORTH);

        panelOval1.add(panelLine1, BorderLayout.CENTER);

        warnaComp21.add(panelOval1, BorderLayout.CENTER);

        add(warnaComp21, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    public JLabel getLabelDisconnect() {
        return labelDisconnect;
    }

    public void setLabelDisconnect(JLabel labelDisconnect) {
        this.labelDisconnect = labelDisconnect;
    }

    public ModelList getModelList() {
        return modelList;
    }

    public void setModelList(ModelList modelList) {
        this.modelList = modelList;
    }

    public ListGlass getListLog() {
        return listLog;
    }

    public void setListLog(ListGlass listLog) {
        this.listLog = listLog;
    }

    private void buttonKoneksiActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonKoneksiActionPerformed
        

        // Connect, Disconnection, Exit and Konfigurasi Port all hand off to the controller; none
        // of the handlers touches the registry directly.
        controll.doConnect();
    }//GEN-LAST:event_buttonKoneksiActionPerformed

    private void buttoDiskonekActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttoDiskonekActionPerformed
        
        controll.doDisconnected();

        
    }//GEN-LAST:event_buttoDiskonekActionPerformed

    private void buttonGlass3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonGlass3ActionPerformed
        controll.doExit();

    }//GEN-LAST:event_buttonGlass3ActionPerformed

    private void buttonGlass4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonGlass4ActionPerformed
        controll.doOke();
    }//GEN-LAST:event_buttonGlass4ActionPerformed
    
    /**
     * Creates the registry on the first call only, builds seven new service objects and binds each
     * under a fixed name that clients must look up exactly. rebind replaces any existing binding,
     * so pressing Connect again, or after a disconnect, does not fail on names that are still
     * bound.
     */
    @Override
    public void onConnect() {
        try {
            if(server == null)
            {
                // createRegistry throws a RemoteException if the port is already in use; server
                // then stays null and the next Connect tries again.
                server = LocateRegistry.createRegistry(port);
            }
            
            dokterService = new DokterService();
            // Each service keeps a reference to this panel, so it can call the panel's public
            // methods.
            dokterService.setStartServer(this);
            
            gejalaService = new GejalaService();
            gejalaService.setStartServer(this);
            
            loginService = new LoginService();
            loginService.setStartServer(this);
            
            obatService = new ObatService();
            obatService.setStartServer(this);
            
            pasienService = new PasienService();
            pasienService.setStartServer(this);
            
            penyakitService = new PenyakitService();
            penyakitService.setStartServer(this);
            
            riwayatService = new RiwayatService();
            riwayatService.setStartServer(this);
            
            // rebind takes a Remote argument, so each of these service classes is a Remote object
            // exported to clients.
            server.rebind("serviceDokter", dokterService);
            server.rebind("serviceGejala", gejalaService);
            server.rebind("serviceLogin", loginService);
            server.rebind("serviceObat", obatService);
            server.rebind("servicePasien", pasienService);
            server.rebind("servicePenyakit", penyakitService);
            server.rebind("serviceRiwayat", riwayatService);
            
            System.out.println("Server is Online");
            // Reached only when the registry and all seven rebinds succeeded; any RemoteException
            // skips it and leaves the old status text.
            labelDisconnect.setText("Connected...");
            
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unbinds the seven names in the order they were bound and leaves the registry running, so a
     * later Connect reuses it.
     */
    @Override
    public void onDisconnect() {
        
        try {
            if(server == null)
            {
                // Before the first successful Connect nothing was bound, so there is nothing to
                // unbind.
                return;
            }
            // If a name is not bound, for example when Disconnection is pressed twice, this first
            // unbind throws NotBoundException, the remaining unbinds are skipped and the label
            // keeps its current text.
            server.unbind("serviceDokter");
            server.unbind("serviceGejala");
            server.unbind("serviceLogin");
            server.unbind("serviceObat");
            server.unbind("servicePasien");
            server.unbind("servicePenyakit");
            server.unbind("serviceRiwayat");
            labelDisconnect.setText("Disconnected...");
        } catch (RemoteException ex) {
            ex.printStackTrace();
        } catch (NotBoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Ends the JVM, which also shuts down the registry and every exported service.
     */
    @Override
    public void onExit() {
        System.exit(0);
    }

    /**
     * Appends one log entry to the model shown in listLog.
     */
    @Override
    public void onChange(String change) {
        modelList.add(change);
    }

    /**
     * Opens the port dialog, creating it on the first call with the current frame as owner and
     * true as its second argument, then reusing that same instance on later calls.
     */
    @Override
    public void onOke() {
        if(portDialog == null)
        {
            portDialog = new PortServerDialog(frame, true);
            
        }
        portDialog.setVisible(true);
    }

    
    private ButtonGlass buttoDiskonek;
    private ButtonGlass buttonGlass3;
    private ButtonGlass buttonGlass4;
    private ButtonGlass buttonKoneksi;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel labelDisconnect;
    private ListGlass listLog;
    private PanelLine panelLine1;
    private PanelOval panelOval1;
    private PanelWhiteBorder panelWhiteBorder1;
    private WarnaComp2 warnaComp21;
}
