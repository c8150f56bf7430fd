/*
 * Receives the PortServerModel itself, so the handler reads the chosen port from it.
 */
package priremex.sistem.terdistribusi.listener;

import priremex.sistem.terdistribusi.model.PortServerModel;

public interface PortServerListener {
    
    public void onOke(PortServerModel model);
}
