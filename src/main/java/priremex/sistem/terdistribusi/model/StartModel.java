/*
 * Turns each public get-prefixed call into the matching StartListener callback, so controllers
 * trigger server actions without knowing the listener. Only one listener is held, set through
 * setStartListener; until then every call is ignored.
 */
package priremex.sistem.terdistribusi.model;

import priremex.sistem.terdistribusi.listener.StartListener;

public class StartModel {

    private String change;

    private StartListener startListener;

    public void setStartListener(StartListener startListener) {
        this.startListener = startListener;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    protected void fireOnConnect() {
        if (startListener != null) {
            startListener.onConnect();
        }
    }

    protected void fireOnDisconnect() {
        if (startListener != null) {
            startListener.onDisconnect();
        }
    }

    protected void fireOnExit() {
        if (startListener != null) {
            startListener.onExit();
        }
    }

    /**
     * Passes the current change field, so setChange must run first or the listener receives the
     * previous value, which is null at the start.
     */
    protected void fireOnChange() {
        if (startListener != null) {
            startListener.onChange(this.change);
        }
    }

    public void getConnect() {
        fireOnConnect();
    }

    public void getDisconnect() {
        fireOnDisconnect();
    }

    public void getExit() {
        fireOnExit();
    }

    public void getChangeLog() {
        fireOnChange();
    }

    protected void fireOnOke() {
        if (startListener != null) {
            startListener.onOke();
        }
    }

    public void getOke() {
        fireOnOke();
    }
}
