/*
 * Holds the port chosen in the port dialog and notifies one PortServerListener when onOke is
 * called, passing itself so the listener can read the port; with no listener set, onOke does
 * nothing.
 */
package priremex.sistem.terdistribusi.model;

import priremex.sistem.terdistribusi.listener.PortServerListener;

public class PortServerModel {

    private Integer port;
    private PortServerListener listener;

    public PortServerListener getListener() {
        return listener;
    }

    public void setListener(PortServerListener listener) {
        this.listener = listener;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    protected void fireOnOke() {
        if (listener != null) {
            listener.onOke(this);
        }
    }

    public void onOke() {
        fireOnOke();
    }
}
