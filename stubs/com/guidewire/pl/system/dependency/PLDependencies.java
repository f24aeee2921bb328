// Part of the host stand-in: the platform's services; one object serves as each of them.
package com.guidewire.pl.system.dependency;

import com.guidewire.commons.entity.type.Bean;
import com.guidewire.commons.entity.type.ThreadLocalBundleProvider;
import com.guidewire.commons.metadata.i18n.config.GWLanguage;
import com.guidewire.pl.system.bundle.EntityBundleImpl;
import com.guidewire.pl.system.database.DatabaseDependencies;
import com.guidewire.pl.system.entity.EntitySource;
import com.guidewire.pl.system.service.context.ServiceToken;

import gw.ab.community.entity.OrganizationCoreExt;
import gw.pl.community.entity.Group;
import gw.pl.community.entity.Organization;
import gw.pl.community.entity.User;
import gw.pl.community.typekey.GroupType;
import gw.pl.community.typekey.LanguageType;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.security.entity.SecurityZone;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The common dependencies (entity source, service token), the global cache, the languages, the
 * organization, security zone and group finders, and the service token manager.
 */
public class PLDependencies {
  private static final PLDependencies INSTANCE = new PLDependencies();
  private static final Map<Key, KeyableBean> CACHE = new ConcurrentHashMap<>();
  private static final ThreadLocal<ServiceToken> TOKEN = ThreadLocal.withInitial(() -> new ServiceToken(Users.UNRESTRICTED_USER));

  public static PLDependencies getCommonDependencies() {
    return INSTANCE;
  }

  public static PLDependencies getGlobalCache() {
    return INSTANCE;
  }

  public static PLDependencies getLanguages() {
    return INSTANCE;
  }

  public static PLDependencies getOrganizationFinder() {
    return INSTANCE;
  }

  public static PLDependencies getSecurityZoneFinder() {
    return INSTANCE;
  }

  public static PLDependencies getGroupFinder() {
    return INSTANCE;
  }

  public static PLDependencies getServiceTokenManager() {
    return INSTANCE;
  }

  /**
   * The thread's current bundle's bean where it holds the key, else the global cache's, loaded from
   * the store on a miss.
   */
  public EntitySource getEntitySource() {
    return key -> {
      Bundle bundle = ThreadLocalBundleProvider.get();
      KeyableBean held = bundle == null ? null : ((EntityBundleImpl) bundle.getBundle()).bean(key);
      return held != null ? held : CACHE.computeIfAbsent(key, k -> DatabaseDependencies.load(k, getEntitySource()));
    };
  }

  public void flushCaches() {
    CACHE.clear();
  }

  /**
   * A commit drops each key it writes.
   */
  public void evict(Key key) {
    CACHE.remove(key);
  }

  /**
   * That type's language; the fallback for a null type.
   */
  public GWLanguage getGWLanguage(LanguageType type, GWLanguage fallback) {
    return type == null ? fallback : new GWLanguage(type);
  }

  public Organization getMasterAdmin() {
    return (Organization) getEntitySource().loadBean(Users.MASTER_ADMIN);
  }

  public SecurityZone findDefaultSecurityZone() {
    return (SecurityZone) getEntitySource().loadBean(Users.DEFAULT_ZONE);
  }

  public User getUnrestrictedUser() {
    return (User) getEntitySource().loadBean(Users.UNRESTRICTED_USER);
  }

  /**
   * The root group of the current user's organization.
   */
  public Group findRootGroupForCurrentUser() {
    User user = (User) getEntitySource().loadBean(getServiceToken().userKey());
    return (Group) OrganizationCoreExt.ROOTGROUP_PROP.getValue(User.ORGANIZATION_PROP.getValue(user));
  }

  /**
   * The thread's token; the unrestricted user's until set.
   */
  public ServiceToken getServiceToken() {
    return TOKEN.get();
  }

  public void setServiceToken(ServiceToken token) {
    TOKEN.set(token);
  }

  public ServiceToken createAuthenticatedToken(Key userKey) {
    if (!(DatabaseDependencies.getEntitySource().loadBean(userKey) instanceof User)) {
      throw new IllegalArgumentException("No user is committed with key " + userKey);
    }
    return new ServiceToken(userKey);
  }

  /**
   * Committed on first use: the master admin organization with its root group, the default
   * security zone, and the unrestricted user in that organization and group.
   */
  private static class Users {
    static final Key MASTER_ADMIN;
    static final Key DEFAULT_ZONE;
    static final Key UNRESTRICTED_USER;

    static {
      EntityBundleImpl bundle = new EntityBundleImpl();
      KeyableBean organization = (KeyableBean) Organization.TYPE.newInstance(bundle);
      KeyableBean rootGroup = (KeyableBean) Group.TYPE.newInstance(bundle);
      KeyableBean zone = (KeyableBean) SecurityZone.TYPE.newInstance(bundle);
      KeyableBean user = (KeyableBean) User.TYPE.newInstance(bundle);
      OrganizationCoreExt.ROOTGROUP_PROP.setValue(organization, rootGroup);
      Group.GROUPTYPE_PROP.setValue(rootGroup, GroupType.TC_ROOT.get());
      Group.ORGANIZATION_PROP.setValue(rootGroup, organization);
      Bean.of(rootGroup).add(Group.USERS_PROP.getName(), user);
      User.ORGANIZATION_PROP.setValue(user, organization);
      Bean.of(user).add(User.GROUPS_PROP.getName(), rootGroup);
      bundle.commit();
      MASTER_ADMIN = organization.getID();
      DEFAULT_ZONE = zone.getID();
      UNRESTRICTED_USER = user.getID();
    }
  }
}
