/*
 * Stand-in for the from.launk Swing widget library, which no registry serves:
 * a plain button.
 */
package from.launk.face;

import javax.swing.JButton;

public class ButtonGlass extends JButton {
}
