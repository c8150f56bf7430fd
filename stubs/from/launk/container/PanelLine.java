/*
 * Stand-in for the from.launk Swing widget library, which no registry serves:
 * a see-through panel that lays its children out with BorderLayout.
 */
package from.launk.container;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class PanelLine extends JPanel {

    public PanelLine() {
        super(new BorderLayout());
        setOpaque(false);
    }
}
