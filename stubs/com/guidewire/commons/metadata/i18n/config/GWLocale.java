// Part of the host stand-in: a locale, made from its LocaleType.
package com.guidewire.commons.metadata.i18n.config;

import gw.pl.community.typekey.LocaleType;

public record GWLocale(LocaleType type) {
  public String getTypecode() {
    return type.getCode();
  }
}
