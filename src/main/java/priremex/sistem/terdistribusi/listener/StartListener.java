/*
 * Callbacks fired by StartModel; onChange gets the model's current change text.
 */
package priremex.sistem.terdistribusi.listener;

public interface StartListener {
   
    public void onConnect();
    
    public void onDisconnect();
    
    public void onExit();
    
    public void onChange(String change);
    
    public void onOke();
    
}
