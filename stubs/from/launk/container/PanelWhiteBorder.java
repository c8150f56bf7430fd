/*
 * Stand-in for the from.launk Swing widget library, which no registry serves:
 * a see-through panel with a white border.
 */
package from.launk.container;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class PanelWhiteBorder extends JPanel {

    public PanelWhiteBorder() {
        setOpaque(false);
        setBorder(BorderFactory.createLineBorder(Color.WHITE));
    }
}
