// Part of the host stand-in: the metadata services; one object serves as each of them.
package com.guidewire.commons.metadata;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.metadata.i18n.config.GWLanguage;
import com.guidewire.commons.metadata.i18n.config.GWLocale;

import gw.ab.addressbook.entity.ABCompany;
import gw.ab.addressbook.entity.ABCompanyVendor;
import gw.ab.addressbook.entity.ABContact;
import gw.ab.addressbook.entity.ABContactAddress;
import gw.ab.addressbook.entity.ABContactCategoryScore;
import gw.ab.addressbook.entity.ABContactContact;
import gw.ab.addressbook.entity.ABContactSpecialistService;
import gw.ab.addressbook.entity.ABContactTag;
import gw.ab.addressbook.entity.ABLegalVenue;
import gw.ab.addressbook.entity.ABPerson;
import gw.ab.addressbook.entity.ABPersonVendor;
import gw.ab.addressbook.entity.ABPlace;
import gw.ab.addressbook.entity.ABUserContact;
import gw.ab.addressbook.entity.ReviewSummary;
import gw.ab.addressbook.entity.ReviewSummaryCategoryScore;
import gw.ab.contact.entity.DuplicateContactBatchRun;
import gw.ab.contact.entity.DuplicateContactPair;
import gw.ab.contact.entity.PendingContactChange;
import gw.ab.contact.entity.PendingContactCreate;
import gw.ab.contact.entity.PendingContactUpdate;
import gw.entity.IEntityType;
import gw.pl.community.entity.Credential;
import gw.pl.community.entity.Group;
import gw.pl.community.entity.Organization;
import gw.pl.community.entity.User;
import gw.pl.community.entity.UserSettings;
import gw.pl.community.typekey.LanguageType;
import gw.pl.community.typekey.LocaleType;
import gw.pl.contact.entity.Address;
import gw.pl.contact.entity.Company;
import gw.pl.contact.entity.UserContact;
import gw.pl.messaging.entity.Message;
import gw.pl.messaging.entity.MessageHistory;
import gw.pl.security.entity.SecurityZone;
import gw.pl.util.GWRunnable;
import gw.pl.vendormanagement.entity.SpecialistService;

import java.util.List;

/**
 * The current locale provider, the locale factory and the entity type factory.
 */
public class MetadataDependencies {
  /**
   * Every entity type of the stand-in.
   */
  public static final List<EntityType> ENTITY_TYPES = List.of(ABContact.TYPE, ABPerson.TYPE, ABCompany.TYPE,
      ABPlace.TYPE, ABLegalVenue.TYPE, ABCompanyVendor.TYPE, ABPersonVendor.TYPE, ABUserContact.TYPE,
      ABContactAddress.TYPE, ABContactCategoryScore.TYPE, ABContactContact.TYPE, ABContactSpecialistService.TYPE,
      ABContactTag.TYPE, ReviewSummary.TYPE, ReviewSummaryCategoryScore.TYPE, PendingContactChange.TYPE,
      PendingContactCreate.TYPE, PendingContactUpdate.TYPE, DuplicateContactBatchRun.TYPE, DuplicateContactPair.TYPE,
      Address.TYPE, Company.TYPE, UserContact.TYPE, Group.TYPE, User.TYPE, UserSettings.TYPE, Organization.TYPE,
      Credential.TYPE, SecurityZone.TYPE, Message.TYPE, MessageHistory.TYPE, SpecialistService.TYPE);

  private static final MetadataDependencies INSTANCE = new MetadataDependencies();
  private static final ThreadLocal<GWLocale> LOCALE = ThreadLocal.withInitial(() -> new GWLocale(LocaleType.getTypeKey("en_US")));
  private static final ThreadLocal<GWLanguage> LANGUAGE = ThreadLocal.withInitial(() -> new GWLanguage(LanguageType.getTypeKey("en")));

  public static MetadataDependencies getCurrentLocaleProvider() {
    return INSTANCE;
  }

  public static MetadataDependencies getLocaleFactory() {
    return INSTANCE;
  }

  public static MetadataDependencies getIntrinsicTypeFactory() {
    return INSTANCE;
  }

  public GWLocale getCurrentLocale() {
    return LOCALE.get();
  }

  public GWLanguage getCurrentLanguage() {
    return LANGUAGE.get();
  }

  /**
   * For this thread, sets each of the two that is not null, runs the block, and puts both back,
   * also when it throws.
   */
  public void runAsCurrentLanguageAndLocale(GWLanguage language, GWLocale locale, GWRunnable block) throws Exception {
    GWLanguage oldLanguage = LANGUAGE.get();
    GWLocale oldLocale = LOCALE.get();
    try {
      if (language != null) {
        LANGUAGE.set(language);
      }
      if (locale != null) {
        LOCALE.set(locale);
      }
      block.run();
    } finally {
      LANGUAGE.set(oldLanguage);
      LOCALE.set(oldLocale);
    }
  }

  /**
   * The locale of a LocaleType code, else null.
   */
  public GWLocale getLocaleByCode(String code) {
    LocaleType type = LocaleType.getTypeKey(code);
    return type == null ? null : new GWLocale(type);
  }

  /**
   * The entity type of that name, or null.
   */
  public IEntityType getEntityIntrinsicType(String name) {
    return ENTITY_TYPES.stream().filter(type -> type.getName().equals(name)).findFirst().orElse(null);
  }
}
