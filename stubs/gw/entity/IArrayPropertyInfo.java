// Part of the host stand-in: an array property of an entity; its add method appends one element.
package gw.entity;

import gw.lang.reflect.IMethodInfo;
import gw.lang.reflect.IPropertyInfo;

public interface IArrayPropertyInfo extends IPropertyInfo {
  IMethodInfo getArrayAddMethod();
}
