/*
 * Builds and caches one JPA EntityManagerFactory for the MySQL schema Medic, using connection
 * settings read from an XML properties file. getConnection rereads the file through getKonfigurasi
 * on every call. It compares the fresh values with the change* snapshot and builds a new factory
 * when any value differs or none exists yet, then returns the cached factory. All state is static,
 * so every caller in the JVM shares the same factory and settings.
 */
package priremex.sistem.terdistribusi.service.database;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

public class MedicDatabase {

    /**
     * Shared by all callers; null until the first getConnection, and replaced whenever the file's
     * settings differ from the snapshot.
     */
    private static EntityManagerFactory entityManagerFactory;
    

    
    private static String password;
    private static String url;
    private static String port;
    private static String user;
    
    /**
     * Snapshot of the settings the current factory was built with; getConnection compares the
     * freshly read values against these four.
     */
    private static String changeUrl;
    private static String changePort;
    private static String changeUser;
    private static String changePassword;

    public static String getUrl() {
        return url;
    }

    public static String getPort() {
        return port;
    }

    public static void setPort(String port) {
        MedicDatabase.port = port;
    }

    public static String getPassword() {
        return password;
    }

    public static void setPassword(String password) {
        MedicDatabase.password = password;
    }

    public static String getUser() {
        return user;
    }

    public static void setUser(String user) {
        MedicDatabase.user = user;
    }

    public static void getKonfigurasi() throws FileNotFoundException, IOException {
        // The path is relative to the process working directory, so the server must be started
        // from the directory that contains src/setting; a missing file throws
        // FileNotFoundException.
        FileInputStream in = new FileInputStream("src/setting/database.xml");
        Properties prop = new Properties();
        // loadFromXML expects the java.util.Properties XML format; a key absent from the file
        // leaves its field null.
        prop.loadFromXML(in);
        
        url = prop.getProperty("URL");
        port = prop.getProperty("PORT");
        user = prop.getProperty("USER");
        password =  prop.getProperty("PASSWORD");
        
        // remember the first loaded values to detect later configuration changes
        if(changeUrl == null)
        {
           changeUrl = url; 
        }
         if(changePort == null)
        {
           changePort = port; 
        }
          if(changeUser == null)
        {
           changeUser = user; 
        }
           if(changePassword == null)
        {
           changePassword = password; 
        }
        
        
    }
    
    /**
     * Synchronized on the class, so two threads cannot both see a change or a null factory and
     * each build a factory at the same moment.
     */
    public static synchronized EntityManagerFactory getConnection() throws FileNotFoundException, IOException{

        getKonfigurasi();
        // On the very first call the snapshot was just copied from these same values, so this is
        // false and the null check below builds the factory; later it becomes true only after the
        // file's contents change.
        if(!user.equals(changeUser) || !password.equals(changePassword) || !url.equals(changeUrl) || !port.equals(changePort))
        {
                   System.out.println("=================nulll=====================");
            Map<String, String> properties = new HashMap<String,String>();
            properties.put("javax.persistence.jdbc.url", "jdbc:mysql://"
                    + MedicDatabase.getUrl() + ":" + MedicDatabase.getPort() + "/Medic");
            properties.put("javax.persistence.jdbc.password", MedicDatabase.getPassword());
            properties.put("javax.persistence.jdbc.driver", "com.mysql.jdbc.Driver");
            properties.put("javax.persistence.jdbc.user", MedicDatabase.getUser());
            // prisano-serverPU names the persistence unit; the map's JDBC properties override that
            // unit's own connection settings.
            entityManagerFactory = Persistence.createEntityManagerFactory("prisano-serverPU", properties);  
            // The snapshot is updated only after the factory is built, so if creation throws, the
            // next call sees the difference again and retries.
            changeUrl = url;
            changePort = port;
            changeUser = user;
            changePassword = password;
        }
         // Reached with a null factory on the first call, because the change branch above was
         // skipped.
         if(entityManagerFactory == null)
        {
               System.out.println("=================nulll=====================");
            Map<String, String> properties = new HashMap<String,String>();
            properties.put("javax.persistence.jdbc.url", "jdbc:mysql://"
                    + MedicDatabase.getUrl() + ":" + MedicDatabase.getPort() + "/Medic");
            properties.put("javax.persistence.jdbc.password", MedicDatabase.getPassword());
            properties.put("javax.persistence.jdbc.driver", "com.mysql.jdbc.Driver");
            properties.put("javax.persistence.jdbc.user", MedicDatabase.getUser());
            entityManagerFactory = Persistence.createEntityManagerFactory("prisano-serverPU", properties);
        }
       
        return entityManagerFactory;
    }
    
    // one EntityManager for each call: remote calls come on threads of their own
    public static EntityManager getEntityManager() throws SQLException, IOException{
        
        return getConnection().createEntityManager();
    }
}
