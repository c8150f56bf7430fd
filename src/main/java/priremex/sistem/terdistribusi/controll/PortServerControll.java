/*
 * Checks the port text from PortServerPanel: a positive whole number is stored in PortServerModel
 * and the model's onOke event fires, and anything else shows an error dialog.
 */
package priremex.sistem.terdistribusi.controll;

import javax.swing.JOptionPane;

import priremex.sistem.terdistribusi.model.PortServerModel;
import priremex.sistem.terdistribusi.view.PortServerPanel;

public class PortServerControll {
    private PortServerModel model;

    public void setModel(PortServerModel model) {
        this.model = model;
    }
    
    
    
    public void onOke(PortServerPanel view){
        Integer port;
        // Unparsable text becomes null, so "abc", "" or " 80" show the dialog, as does "0" through
        // the check below; "1099" passes.
        try {
            port = new Integer(view.getTextPort().getText());
        } catch (NumberFormatException ex) {
            port = null;
        }
        
        if (port != null && port > 0){
        model.setPort(port);
        model.onOke();
        }else{
            JOptionPane.showMessageDialog(view, "maaf port yang anda masukan tidak benar");
        }
    }
}
