package NorsaNex;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Opens a new connection on each call; the caller closes it. Host, port, database names, user
 * and password come from /database.properties, each overridable by a system property of the same
 * name.
 */
public class MySQLConnect {

    private static final Properties SETTINGS = new Properties();

    static {
        try (InputStream in = MySQLConnect.class.getResourceAsStream("/database.properties")) {
            SETTINGS.load(in);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("database.properties ไม่พบ", e);
        }
    }

    static String setting(String key) {
        return System.getProperty(key, SETTINGS.getProperty(key));
    }

    public Connection connDB() {
        return open(setting("db.name"));
    }

    public Connection connDBRegister() {
        return open(setting("db.register"));
    }

    private Connection open(String database) {
        String url = "jdbc:mysql://" + setting("db.host") + ":" + setting("db.port") + "/" + database
                + "?useUnicode=true&characterEncoding=UTF-8&useSSL=false";
        try {
            return DriverManager.getConnection(url, setting("db.user"), setting("db.password"));
        } catch (SQLException e) {
            throw new IllegalStateException("เชื่อมต่อฐานข้อมูลไม่ได้: " + database, e);
        }
    }
}
