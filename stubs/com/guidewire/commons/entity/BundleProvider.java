// Part of the host stand-in: what gives a bundle; an entity's constructor takes one.
package com.guidewire.commons.entity;

import gw.pl.persistence.core.Bundle;

public interface BundleProvider {
  Bundle getBundle();
}
