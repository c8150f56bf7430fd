/*
 * Stand-in for the from.launk Swing widget library, which no registry serves:
 * a see-through panel.
 */
package from.launk.container;

import javax.swing.JPanel;

public class PanelOval extends JPanel {

    public PanelOval() {
        setOpaque(false);
    }
}
