// Part of the host stand-in: a bean whose version counts its committed changes.
package gw.pl.persistence.core.entity;

import com.guidewire.commons.entity.type.Prop;

public interface Versionable extends KeyableBean {
  Prop BEANVERSION_PROP = new Prop("BeanVersion");

  /**
   * Null before the first commit, then 1, and one more at each commit that changes the bean.
   */
  Integer getBeanVersion();
}
