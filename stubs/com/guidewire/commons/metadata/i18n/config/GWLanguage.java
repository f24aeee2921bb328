// Part of the host stand-in: a language, made from its LanguageType.
package com.guidewire.commons.metadata.i18n.config;

import gw.pl.community.typekey.LanguageType;

public record GWLanguage(LanguageType type) {
  public String getTypecode() {
    return type.getCode();
  }
}
