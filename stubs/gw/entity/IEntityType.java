// Part of the host stand-in: the type of an entity.
package gw.entity;

import gw.lang.reflect.IType;

public interface IEntityType extends IType {
}
