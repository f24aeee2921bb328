// Part of the host stand-in: the Group entity, as the application extends it.
package gw.ab.community.entity;

import gw.pl.community.entity.Group;

public interface GroupCoreExt extends Group {
}
