// Stand-in for the SQLibrary wrapper's SQLite: a database file <name>.db in a folder, through the
// SQLite JDBC driver.
package lib.PatPeter.SQLibrary;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Logger;

public class SQLite {
    private final Logger log;
    private final String prefix;
    private final File file;
    private Connection connection;

    public SQLite(Logger log, String prefix, String name, String location) {
        this.log = log;
        this.prefix = prefix;
        this.file = new File(location, name + ".db");
    }

    public Connection initialize() {
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            connection = DriverManager.getConnection("jdbc:sqlite:" + file.getPath());
        } catch (SQLException e) {
            log.severe(prefix + "Could not open " + file + ": " + e.getMessage());
        }
        return connection;
    }

    public Connection getConnection() {
        return connection;
    }

    /** The rows of a query, or null for a statement that gives none or that fails. */
    public ResultSet query(String sql) {
        try {
            Statement statement = connection.createStatement();
            if (statement.execute(sql)) {
                return statement.getResultSet();
            }
            statement.close();
        } catch (SQLException e) {
            log.warning(prefix + "Error in SQL query: " + e.getMessage());
        }
        return null;
    }

    public boolean createTable(String sql) {
        try (Statement statement = connection.createStatement()) {
            statement.execute(sql);
            return true;
        } catch (SQLException e) {
            log.warning(prefix + "Error creating table: " + e.getMessage());
            return false;
        }
    }

    public boolean checkTable(String table) {
        try (ResultSet rs = connection.getMetaData().getTables(null, null, table, null)) {
            return rs.next();
        } catch (SQLException e) {
            return false;
        }
    }

    public void close() {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException e) {
            log.warning(prefix + "Error closing the database: " + e.getMessage());
        }
    }
}
