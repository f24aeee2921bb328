// Part of the host stand-in: the base of every typelist's keys.
package gw.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class TypeKey<K extends TypeKey<K>> {
  private final String _code;

  protected TypeKey(String code) {
    _code = code;
  }

  public String getCode() {
    return _code;
  }

  /**
   * A key stands for itself, so a TC_ constant gives its key here.
   */
  @SuppressWarnings("unchecked")
  public K get() {
    return (K) this;
  }

  @Override
  public String toString() {
    return _code;
  }

  /**
   * The keys of one typelist, made once from its codes.
   */
  protected static class Codes<K> {
    private final Map<String, K> _keys = new LinkedHashMap<>();

    public Codes(Function<String, K> maker, String... codes) {
      for (String code : codes) {
        _keys.put(code, maker.apply(code));
      }
    }

    /**
     * The key of that code; null for an unknown or null code.
     */
    public K get(String code) {
      return code == null ? null : _keys.get(code);
    }
  }
}
