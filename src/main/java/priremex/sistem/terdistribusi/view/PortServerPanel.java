/*
 * Swing form for entering the server port: a title, a Port label, a text field preset to 1234, and
 * OK and Cancel buttons, all laid out with GroupLayout. The panel attaches no listeners itself.
 * Its getters hand the field and both buttons to whatever container embeds it, and that container
 * reads the port and reacts to the clicks.
 */
package priremex.sistem.terdistribusi.view;

import from.launk.container.PanelWhiteBorder;
import from.launk.face.ButtonGlass;
import from.launk.face.OvalTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import prisano.codecamp.widget.WarnaComp2;

public class PortServerPanel extends JPanel {
    
    /**
     * Creates new form PortServerPanel
     */
    public PortServerPanel() {
        initComponents();
    }

    /**
     * Callers read the typed port from this field as text; no number check happens in this panel.
     */
    public OvalTextField getTextPort() {
        return textPort;
    }

    public void setTextPort(OvalTextField textPort) {
        this.textPort = textPort;
    }

    /**
     * Both buttons are exposed so the embedding code can add its own action listeners.
     */
    public ButtonGlass getButtonOk() {
        return buttonOk;
    }

    public ButtonGlass getButtonCancel() {
        return buttonCancel;
    }

    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Nesting: warnaComp21 fills this panel and panelWhiteBorder1 fills warnaComp21, both
        // through BorderLayout.CENTER, so the form stretches with its container.
        warnaComp21 = new WarnaComp2();
        panelWhiteBorder1 = new PanelWhiteBorder();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        textPort = new OvalTextField();
        buttonOk = new ButtonGlass();
        buttonCancel = new ButtonGlass();

        setLayout(new BorderLayout());

        warnaComp21.setLayout(new BorderLayout());

        // Style 1 is Font.BOLD, used for both labels; the port field below uses 0, which is
        // Font.PLAIN.
        jLabel1.setFont(new Font("Dialog", 1, 24)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setText("Konfigurasi Port;");

        jLabel2.setFont(new Font("Dialog", 1, 18)); // NOI18N
        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setText("Port :");

        // Preset to 1234, the same value StartServer's port field starts with.
        textPort.setText("1234");
        textPort.setFont(new Font("Dialog", 0, 24)); // NOI18N

        buttonOk.setText("OK");

        buttonCancel.setText("Cancel");

        GroupLayout panelWhiteBorder1Layout = new GroupLayout(panelWhiteBorder1);
        panelWhiteBorder1.setLayout(panelWhiteBorder1Layout);
        // Horizontally, two rows overlap in one parallel group. One is the button row, with a 35
        // px left gap and buttons of 131 and 135 px. The other is the label column, with the 215
        // px field beside the Port label. The trailing container gaps are the parts that stretch.
        panelWhiteBorder1Layout.setHorizontalGroup(
            panelWhiteBorder1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelWhiteBorder1Layout.createSequentialGroup()
                .addGap(35, 35, 35)
                .addComponent(buttonOk, GroupLayout.PREFERRED_SIZE, 131, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(buttonCancel, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(109, Short.MAX_VALUE))
            .addGroup(panelWhiteBorder1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panelWhiteBorder1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(panelWhiteBorder1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel1)
                        .addGroup(panelWhiteBorder1Layout.createSequentialGroup()
                            .addComponent(jLabel2)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(textPort, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(127, Short.MAX_VALUE)))
        );
        // Vertically, the buttons are pushed to the bottom by a gap of at least 130 px and sit 33
        // px above the edge. The title and the Port row hang from the top, 29 px apart, and the
        // Port label and field share a baseline.
        panelWhiteBorder1Layout.setVerticalGroup(
            panelWhiteBorder1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panelWhiteBorder1Layout.createSequentialGroup()
                .addContainerGap(130, Short.MAX_VALUE)
                .addGroup(panelWhiteBorder1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(buttonCancel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(buttonOk, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE))
                .addGap(33, 33, 33))
            .addGroup(panelWhiteBorder1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panelWhiteBorder1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel1)
                    .addGap(29, 29, 29)
                    .addGroup(panelWhiteBorder1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel2)
                        .addComponent(textPort, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(92, Short.MAX_VALUE)))
        );

        // The form is complete only once it is added here and this wrapper is added to the panel
        // itself.
        warnaComp21.add(panelWhiteBorder1, BorderLayout.CENTER);

        add(warnaComp21, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents
private ButtonGlass buttonCancel;
private ButtonGlass buttonOk;
private JLabel jLabel1;
private JLabel jLabel2;
private PanelWhiteBorder panelWhiteBorder1;
private OvalTextField textPort;
private WarnaComp2 warnaComp21;
    
}
