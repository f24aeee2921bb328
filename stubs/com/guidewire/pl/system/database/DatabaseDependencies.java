// Part of the host stand-in: the database, an in-memory store of committed values, with an in-memory H2 database holding each entity table's ids.
package com.guidewire.pl.system.database;

import com.guidewire.commons.entity.type.Bean;
import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.metadata.MetadataDependencies;
import com.guidewire.pl.system.database.metadata.TableMetadataFactory;
import com.guidewire.pl.system.dependency.PLDependencies;
import com.guidewire.pl.system.entity.EntitySource;

import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.core.entity.Versionable;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One object serves as the database and its catalog support.
 */
public class DatabaseDependencies {
  private static final String ID_COLUMN = KeyableBean.ID_PROP.getName();
  private static final String VERSION = Versionable.BEANVERSION_PROP.getName().toUpperCase();
  private static final Map<Key, Row> STORE = new ConcurrentHashMap<>();
  private static final TableMetadataFactory TABLES = new TableMetadataFactory();
  private static final DatabaseDependencies DATABASE = new DatabaseDependencies();

  private final Connection _connection;

  /**
   * Opens H2 and makes a table with an ID column for each entity type.
   */
  private DatabaseDependencies() {
    try {
      _connection = DriverManager.getConnection("jdbc:h2:mem:addressbook");
      try (Statement statement = _connection.createStatement()) {
        for (EntityType type : MetadataDependencies.ENTITY_TYPES) {
          statement.execute("CREATE TABLE " + tableName(type) + " (" + ID_COLUMN + " BIGINT PRIMARY KEY)");
        }
      }
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  public static DatabaseDependencies getDatabase() {
    return DATABASE;
  }

  public static TableMetadataFactory getTableMetadataFactory() {
    return TABLES;
  }

  /**
   * Reads the store alone: a fresh bean each time, null when absent.
   */
  public static EntitySource getEntitySource() {
    return key -> load(key, getEntitySource());
  }

  public DatabaseDependencies getDBCatalogSupport() {
    return this;
  }

  /**
   * Asks H2's catalog, ignoring case.
   */
  public boolean tableExists(String tableName) {
    try (PreparedStatement statement = _connection.prepareStatement(
        "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE UPPER(TABLE_NAME) = UPPER(?)")) {
      statement.setString(1, tableName);
      try (ResultSet result = statement.executeQuery()) {
        return result.next() && result.getLong(1) > 0;
      }
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The first column of the first row; null for SQL NULL or no row.
   */
  public Long selectLong(String sql) {
    try (Statement statement = _connection.createStatement(); ResultSet result = statement.executeQuery(sql)) {
      return result.next() ? result.getObject(1, Long.class) : null;
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * A new bean over the committed values of that key, resolving its references through the source
   * given; null when none is committed.
   */
  public static KeyableBean load(Key key, EntitySource source) {
    Row row = STORE.get(key);
    return row == null ? null : Bean.newBean(row.type(), new Key(row.type(), key.getValue()), row.values(), null, source);
  }

  /**
   * The committed values of that key, or null.
   */
  public static Map<String, Object> committed(Key key) {
    Row row = STORE.get(key);
    return row == null ? null : row.values();
  }

  /**
   * Writes the bean with its version raised, drops its key from the global cache, and adds a new
   * bean's id to the table of its type and of each type that it extends.
   */
  public static void write(KeyableBean bean) {
    Key key = bean.getID();
    EntityType type = (EntityType) bean.getIntrinsicType();
    Map<String, Object> old = committed(key);
    Bean.of(bean).set(VERSION, old == null ? 1 : (Integer) old.get(VERSION) + 1);
    STORE.put(key, new Row(type, Bean.of(bean).snapshot()));
    PLDependencies.getGlobalCache().evict(key);
    for (EntityType tableType : MetadataDependencies.ENTITY_TYPES) {
      if (old == null && tableType.getBeanInterface().isAssignableFrom(type.getBeanInterface())) {
        try (PreparedStatement statement = DATABASE._connection.prepareStatement(
            "INSERT INTO " + tableName(tableType) + " (" + ID_COLUMN + ") VALUES (?)")) {
          statement.setLong(1, key.getValue());
          statement.executeUpdate();
        } catch (SQLException e) {
          throw new IllegalStateException(e);
        }
      }
    }
  }

  private static String tableName(EntityType type) {
    return TABLES.getTableMetadata(type).getTableName();
  }

  private record Row(EntityType type, Map<String, Object> values) {
  }
}
