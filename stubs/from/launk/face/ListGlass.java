/*
 * Stand-in for the from.launk Swing widget library, which no registry serves:
 * a scrollable list; getList() gives the JList inside it.
 */
package from.launk.face;

import javax.swing.JList;
import javax.swing.JScrollPane;

public class ListGlass extends JScrollPane {

    private final JList list = new JList();

    public ListGlass() {
        setViewportView(list);
    }

    public JList getList() {
        return list;
    }
}
