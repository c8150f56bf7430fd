/*
 * Swing list model over a list of strings; add and remove notify listeners so an attached list
 * updates.
 */
package priremex.sistem.terdistribusi.model;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

public class ModelList extends AbstractListModel {

    private List<String> addin = new ArrayList<>();

    /**
     * Returns the live backing list; changes made through it fire no events.
     */
    public List<String> getAddin() {
        return addin;
    }

    /**
     * Appends each string through add, keeping existing entries and firing one event per string.
     */
    public void setAddin(List<String> addin) {
        for (String str : addin) {
            this.add(str);
        }
    }

    @Override
    public int getSize() {
        return addin.size();
    }

    @Override
    public Object getElementAt(int index) {
        return addin.get(index);
    }

    public int getRowCount() {
        return addin.size();
    }

    public int getColumnCount() {
        return 5;
    }

    public void removeAll() {
        addin.clear();
    }

    public String remove(int index) {
        try {
            return addin.remove(index);
        } finally {
            fireIntervalRemoved(addin, index, index);
        }
    }

    public String get(int index) {
        return addin.get(index);
    }

    /**
     * The event index is read after the append: 3 entries grow to 4, so the interval 3..3 is
     * reported.
     */
    public synchronized boolean add(String e) {
        try {
            return addin.add(e);
        } finally {
            fireIntervalAdded(addin, getRowCount() - 1, getRowCount() - 1);
        }
    }
}
