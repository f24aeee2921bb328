// Part of the host stand-in: names the database's tables ("ab_" and the entity's name in lower case) and columns.
package com.guidewire.pl.system.database.metadata;

import com.guidewire.commons.entity.type.EntityType;

import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;

public class TableMetadataFactory {
  public TableMetadata getTableMetadata(IEntityType type) {
    return () -> "ab_" + ((EntityType) type).getName().toLowerCase();
  }

  public Column getColumn(IPropertyInfo property) {
    return property::getName;
  }

  public interface TableMetadata {
    String getTableName();
  }

  public interface Column {
    String getColumnName();
  }
}
