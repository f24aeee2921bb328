// Part of the host stand-in: the State typelist.
package gw.pl.geodata.zone.typekey;

import gw.entity.TypeKey;

public class State extends TypeKey<State> {
  private static final Codes<State> CODES = new Codes<>(State::new, "CA", "NY");

  private State(String code) {
    super(code);
  }

  public static State getTypeKey(String code) {
    return CODES.get(code);
  }
}
