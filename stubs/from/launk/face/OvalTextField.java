/*
 * Stand-in for the from.launk Swing widget library, which no registry serves:
 * a plain text field.
 */
package from.launk.face;

import javax.swing.JTextField;

public class OvalTextField extends JTextField {
}
