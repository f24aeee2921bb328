// Part of the host stand-in: the Jurisdiction typelist.
package gw.pl.geodata.zone.typekey;

import gw.entity.TypeKey;

public class Jurisdiction extends TypeKey<Jurisdiction> {
  private static final Codes<Jurisdiction> CODES = new Codes<>(Jurisdiction::new, "CA", "NY");

  private Jurisdiction(String code) {
    super(code);
  }

  public static Jurisdiction getTypeKey(String code) {
    return CODES.get(code);
  }
}
