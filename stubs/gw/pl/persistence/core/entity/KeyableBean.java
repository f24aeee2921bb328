// Part of the host stand-in: a bean with a key, the root of every entity.
package gw.pl.persistence.core.entity;

import com.guidewire.commons.entity.type.Prop;

import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.Key;

public interface KeyableBean {
  Prop ID_PROP = new Prop("ID");

  /**
   * Gives the ID property of an entity type.
   */
  DynamicProperty ID_DYNPROP = type -> type.getTypeInfo().getProperty(ID_PROP.getName());

  Key getID();

  IType getIntrinsicType();

  interface DynamicProperty {
    IPropertyInfo get(IType type);
  }
}
