// Part of the host stand-in: a unit of work whose beans are written together by commit.
package gw.pl.persistence.core;

import com.guidewire.commons.entity.BundleProvider;

public interface Bundle extends BundleProvider {
  void commit();
}
