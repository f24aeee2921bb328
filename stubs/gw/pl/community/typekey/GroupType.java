// Part of the host stand-in: the GroupType typelist.
package gw.pl.community.typekey;

import gw.entity.TypeKey;

public class GroupType extends TypeKey<GroupType> {
  private static final Codes<GroupType> CODES = new Codes<>(GroupType::new, "root");
  public static final GroupType TC_ROOT = getTypeKey("root");

  private GroupType(String code) {
    super(code);
  }

  public static GroupType getTypeKey(String code) {
    return CODES.get(code);
  }
}
