/*
 * Relays view actions to StartModel, which passes each one on to its StartListener; setStartModel
 * must be called before any action.
 */
package priremex.sistem.terdistribusi.controll;

import priremex.sistem.terdistribusi.model.StartModel;

public class StartControll {

    private StartModel model;

    public void setStartModel(StartModel model) {
        this.model = model;
    }

    public void doConnect() {
        model.getConnect();

    }

    public void doDisconnected() {
        model.getDisconnect();
    }

    public void doExit() {
        model.getExit();
    }

    /**
     * The text is stored before the event fires because fireOnChange reads it from the model.
     */
    public void doChange(String change) {
        model.setChange(change);
        model.getChangeLog();
    }

    public void doOke() {
        model.getOke();
    }
}
