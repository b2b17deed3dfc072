package NorsaNex;

import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The tests' databases, recreated from the shipped schema under the names the test settings give
 * (pom.xml) and read back with plain queries; and the screens' private widgets, read by name.
 */
final class TestSupport {

    /** The text of every message dialog the program showed, in order. */
    static final List<String> MESSAGES = new CopyOnWriteArrayList<>();
    /** What the next option dialogs are answered with. */
    static volatile Object answer = JOptionPane.YES_OPTION;

    // Modal dialogs would wait for a user: a watcher records their text and answers them.
    static {
        Thread watcher = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(50);
                    SwingUtilities.invokeAndWait(TestSupport::answerDialogs);
                } catch (Exception e) {
                    return;
                }
            }
        });
        watcher.setDaemon(true);
        watcher.start();
    }

    private TestSupport() {
    }

    private static void answerDialogs() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog d && d.isShowing() && d.getContentPane().getComponentCount() > 0
                    && d.getContentPane().getComponent(0) instanceof JOptionPane pane) {
                MESSAGES.add(String.valueOf(pane.getMessage()));
                pane.setValue(answer);
            }
        }
    }

    /** Drops both test databases and creates them again from schema.sql, settings rows included. */
    static void reset() throws Exception {
        String schema;
        try (InputStream in = TestSupport.class.getResourceAsStream("/schema.sql")) {
            schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String shop = MySQLConnect.setting("db.name"), register = MySQLConnect.setting("db.register");
        schema = schema.replaceAll("\\bnorsanexregist\\b", register).replaceAll("\\bnorsanex\\b", shop);
        String url = "jdbc:mysql://" + MySQLConnect.setting("db.host") + ":" + MySQLConnect.setting("db.port")
                + "/?useUnicode=true&characterEncoding=UTF-8&useSSL=false&allowMultiQueries=true";
        try (Connection con = DriverManager.getConnection(url, MySQLConnect.setting("db.user"),
                MySQLConnect.setting("db.password")); Statement st = con.createStatement()) {
            st.execute("DROP DATABASE IF EXISTS " + shop);
            st.execute("DROP DATABASE IF EXISTS " + register);
            st.execute(schema);
        }
    }

    static void exec(String sql, Object... params) throws SQLException {
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = prepare(con, sql, params)) {
            ps.execute();
        }
    }

    /** The first column of the first row, or null when there is no row. */
    static Object value(String sql, Object... params) throws SQLException {
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = prepare(con, sql, params);
                ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    static double number(String sql, Object... params) throws SQLException {
        return ((Number) value(sql, params)).doubleValue();
    }

    /**
     * The connections open to the shop's test database, the counting one included, once those
     * already closed have had up to two seconds to end, down to least. Counting on one connection
     * opens no others, so no collection of garbage closes a leaked one meanwhile.
     */
    static long connections(Connection con, long least) throws Exception {
        try (PreparedStatement ps = con.prepareStatement(
                "SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE DB = DATABASE()")) {
            for (int i = 0;; i++) {
                try (ResultSet rs = ps.executeQuery()) {
                    rs.next();
                    if (rs.getLong(1) <= least || i == 20) {
                        return rs.getLong(1);
                    }
                }
                Thread.sleep(100);
            }
        }
    }

    /**
     * Opens screens over a file in the picture folder that no image reader can decode, and tells
     * whether the file is still there; it is removed afterwards.
     */
    static boolean unreadablePictureKept(String folder, ThrowingRunnable open) throws Exception {
        File bad = new File(folder, "TEST-BAD-1.jpg");
        bad.getParentFile().mkdirs();
        Files.writeString(bad.toPath(), "not a picture");
        try {
            onEdt(open);
            return bad.exists();
        } finally {
            bad.delete();
        }
    }

    /** A screen's private field (the NetBeans forms keep their widgets private). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** Runs the step on the event thread and waits for it, as a user's action would run. */
    static void onEdt(ThrowingRunnable step) throws Exception {
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    interface ThrowingRunnable {
        void run() throws Exception;
    }

    private static PreparedStatement prepare(Connection con, String sql, Object... params) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
        }
        return ps;
    }

    /** Disposes every window. */
    static void closeWindows() throws Exception {
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}
