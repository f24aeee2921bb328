package gw.api.testdata;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.guidewire.commons.entity.BundleProvider;
import com.guidewire.commons.entity.type.ThreadLocalBundleProvider;
import com.guidewire.commons.metadata.MetadataDependencies;
import com.guidewire.commons.metadata.i18n.config.GWLanguage;
import com.guidewire.commons.metadata.i18n.config.GWLocale;
import com.guidewire.pl.system.bundle.EntityBundleImpl;
import com.guidewire.pl.system.bundle.NeverPersistedBundle;
import com.guidewire.pl.system.bundle.validation.BundleValidationOption;
import com.guidewire.pl.system.database.DatabaseDependencies;
import com.guidewire.pl.system.database.metadata.TableMetadataFactory;
import com.guidewire.pl.system.dependency.PLDependencies;
import com.guidewire.pl.system.entity.EntitySource;
import com.guidewire.pl.system.entity.KeyList;
import com.guidewire.pl.system.internal.InternalMethods;
import com.guidewire.pl.system.service.context.ServiceToken;
import com.guidewire.pl.system.transaction.CommitOptions;

import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IConstructorInfo;
import gw.lang.reflect.IMethodInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.community.entity.User;
import gw.pl.community.typekey.LanguageType;
import gw.pl.community.typekey.LocaleType;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.core.entity.Versionable;
import gw.pl.util.GWRunnable;
import gw.transaction.Transaction;
import gw.util.Predicate;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import junit.framework.Assert;

/**
 * Test data utilities that can be used from Gosu.
 */
@PublishInGosu
public class TestDataUtil {

  /**
   * Checks to see if an entity exists. Does this by looking at the catalog to see if the table exists.
   *
   * @param entityName the name of the entity to check
   * @return true if the entity exists, false otherwise
   */
  public static boolean doesEntityExist(String entityName) {
    // The table name is "ab_" plus the lowercased entity name, e.g. "Contact" checks table
    // "ab_contact".
    return DatabaseDependencies.getDatabase().getDBCatalogSupport().tableExists("ab_" + entityName.toLowerCase());
  }

  /**
   * Given a data object, this method will return its newer representation in the database. The reason this functionality
   * is needed is because the DB remains true to there being one unique instance of a data object in memory. So if a
   * data object was modified and then committed to the database using a different method, the DB will not know about these changes
   * and will continue to return the same data object unmodified.
   * <p/>
   * This is extremely useful there is interaction with a product rules engine, add a link validator, etc. with entities.
   * For example, if there is a PreUpdateHandler that changes the "code" of an entity w/ every commit, to ensure its
   * set to "ABC-DEF", the following code would fail.
   * <pre>
   * public void testStubbersWithClaimData() {
   *   Contact contactToStub = new ContactBuilder()
   *       .withPerson()
   *       .commit();
   *
   *  assertEquals(contactToStub.getCode(), "ABC-DEF");
   * }
   * </pre>
   * <p/>
   * With this method, your test steps would be re-written as follows:
   *
   * <pre>
   * public void testStubbersWithClaimData() {
   *   Contact contactToStub = new ContactBuilder()
   *       .withPerson()
   *       .commit()
   *  // entity NOT loaded from the database.
   *
   *  contactToStub = TestDataUtil.reload(contactToStub);
   *  // entity loaded from the database.
   *
   *  assertEquals(contactToStub.getCode(), "ABC-DEF");
   * }
   * </pre>
   *
   * @param <T>  the type of the bean being reloaded
   * @param bean the bean to reload
   * @return the reloaded bean
   */
  public static <T extends KeyableBean> T reload(T bean) {
    // Goes through the common entity source. reloadFromDatabase uses the database entity source
    // instead. The cast is unchecked, so T must match the stored entity type.
    return (T) PLDependencies.getCommonDependencies().getEntitySource().loadBean(bean.getID());
  }

  /**
   * Reloads a collection of beans in the same order as they appear in the argument collection.
   * <p/>
   * This method uses the <code>EntitySource</code> mechanism to optimize the reloading. Obtaining the entities
   * through this mechanism can return cached or non-cached entities but in either case it properly utilizes any virtual
   * bundles that are associated with this thread. See the <code>reload</code> method documentation for more details.
   * <p/>
   * That said, this method is guaranteed to return the entities in the same order as they appear in the <code>beans</code>
   * argument. Furthermore, the size of the result list will always be the same as the size of the input list. This guarantee
   * is given because this method will look up the reloaded entities using the entity's keys.
   *
   * @param beans collection of entity beans to reload
   * @return list of reloaded entities in the same order as specified in the <code>beans</code> collection
   */
  public static <T extends KeyableBean> List<T> reloadInOrder(List<T> beans) {
    return reloadInOrderFromSource(PLDependencies.getCommonDependencies().getEntitySource(), beans);
  }

  private static <T extends KeyableBean> List<T> reloadInOrderFromSource(EntitySource entitySource, List<T> beans) {
    // Returns early so that beans.get(0) below is never called on an empty list; the result is an
    // immutable empty list.
    if (beans.size() == 0) {
      return Collections.<T>emptyList();
    }

    // this code does a number of assumptions:
    // 1) that the beans passed are all of the same entity type (this function is only accessible via runtime code)
    // 2) that the reload will return a result
    IType type = beans.get(0).getIntrinsicType();

    // Every key is typed with the first bean's type.
    List reloaded = entitySource.loadBeans(KeyList.fromBeanCollection(beans, type));

    // Keyed by ID so that the result follows the input order, whatever order loadBeans returns.
    // Duplicate input beans map to the same reloaded bean.
    final Map<Key, T> reloadedBeansByKey = Maps.newHashMap();
    for (Object o : reloaded) {
      T bean = (T) o;
      reloadedBeansByKey.put(bean.getID(), bean);
    }

    // Lists.transform returns a lazy view. apply runs on every access, and later changes to the
    // input list show through, so copy the result if a fixed list is needed.
    return Lists.transform(beans, new Function<T, T>() {
      @Nullable
      @Override
      public T apply(@Nullable T bean) {
        // A bean that did not come back yields a null element, which keeps the result the same
        // size as the input.
        return reloadedBeansByKey.get(bean.getID());
      }
    });
  }

  /**
   * Reloads the given bean directly from the database.
   * <p/>
   * This method will always go directly to the database and will ignore any possible cache or virtual
   * bundles or anything of the like.
   *
   * @param bean the bean to reload
   * @return the reloaded bean
   */
  public static <T extends KeyableBean> T reloadFromDatabase(T bean) {
    return (T) DatabaseDependencies.getEntitySource().loadBean(bean.getID());
  }

  /**
   * Refreshes the entities in a bundle.
   *
   * @param bundle the bundle that should be refreshed/reloaded
   */
  public static void refreshBundle(Bundle bundle) {
    InternalMethods.internal(bundle.getBundle()).refresh();
  }

  /**
   * Wait for an entity in the DB to reach a particular version, assert-ing if this fails.
   *
   * @param bean       the bean to wait for
   * @param minVersion the minimum version of the bean to wait for
   * @param timeout    the timeout in milliseconds
   * @return a reloaded bean once it has the minimum version
   *
   * @see #waitForChange(KeyableBean, gw.util.Predicate, long)
   */
  public static <T extends Versionable> T waitForVersion(final T bean, final int minVersion, final long timeout) {
    return waitForChange(bean, new Predicate<T>() {
      public boolean evaluate(T reloaded) {
        Integer version = reloaded.getBeanVersion();
        // A null version never counts as reached. minVersion is inclusive, so version 3 satisfies
        // minVersion 3.
        return version != null && version >= minVersion;
      }
    }, timeout);
  }

  /**
   * Wait for an entity in the DB to change, assert-ing if this fails. Tests to see if the bean has changed
   * by re-loading the bean from the DB each iteration.
   * <p/>The bean is not changed, but the bean returned by this method, is.
   *
   * @param bean        the bean to wait for. Not changed!
   * @param isChanged   check to see if the bean has changed
   * @param timeout     the timeout in milliseconds
   * @param <T>         the type of the bean being reloaded
   * @return the reloaded bean
   */
  public static <T extends KeyableBean> T waitForChange(final T bean, final Predicate<T> isChanged, final long timeout) {
    // Polling happens in 1 s steps, so the actual wait can exceed the timeout by up to a step. For
    // example, timeout 2500 checks at roughly 0, 1, 2 and 3 s and fails after the last check. Even
    // a timeout of 0 or less reloads at least once before failing.
    long endTime = System.currentTimeMillis() + timeout;
    while (true) {
      //re-load the bean
      final T reloaded = (T) PLDependencies.getCommonDependencies().getEntitySource().loadBean(bean.getID());
      if (isChanged.evaluate(reloaded)) {
        return reloaded; //bingo!
      } else {
        //check to see if the time is up on our waiting
        if (System.currentTimeMillis() > endTime) {
          // Assert.fail throws, which is the only exit from the loop other than the return.
          Assert.fail("waitForChange timed out, " + bean + " did not change in " + timeout + " milliseconds");
        }
      }

      //wait 1 second for the world to stabilize
      try {
        // The interval is fixed at 1 s regardless of the timeout.
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        Assert.fail("waitForChange interrupted before " + bean + " changed");
      }
    }
  }

  /**
   * A CommitOptionModifier for managing setting the ignoreMessageGeneration value on CommitOptions objects.
   */
  private static class IgnoreMessageGenerationModifier implements CommitOptionModifier {
    /**
     * Holds the prior value between setValue and restoreValue, so each commit needs its own
     * instance. The callers always create a new one.
     */
    private boolean _saveValue = false;

    public void setValue(CommitOptions commitOptions) {
      // The caller's setting is saved before it is overwritten, so restoreValue can put it back.
      _saveValue = commitOptions.ignoreMessageGeneration();
      commitOptions.setIgnoreMessageGeneration(true);
    }

    public void restoreValue(CommitOptions commitOptions) {
      commitOptions.setIgnoreMessageGeneration(_saveValue);
    }
  }

  /**
   * Run the provided {@code BlockRunnable} against a new bundle and commit it such
   * that Messages are not generated.
   * <p/>
   * The block is given the new and uncommitted Bundle as a parameter.
   *
   * @param block   The {@code BlockRunnable} to invoke. Note that the {@code Bundle}
   *                given to this method will be committed prior to returning from this method.
   */
  public static void runWithNewBundleIgnoreMessageGeneration(Transaction.BlockRunnable block) {
    runWithNewBundleWithModifiedCommitOptions(block, new IgnoreMessageGenerationModifier());
  }

  /**
   * Commit the provided {@code Bundle} such that Messages are not generated.
   *
   * @param bundle The {@code Bundle} to be committed. This bundle is expected to
   *               already contain all of the changes to be committed.
   */
  public static void commitBundleIgnoreMessageGeneration(Bundle bundle) {
    commitBundleWithModifiedCommitOptions(bundle, new IgnoreMessageGenerationModifier());
  }

  /**
   * A CommitOptionModifier for managing setting the ignorePreUpdateRules value on CommitOptions objects.
   */
  private static class IgnorePreUpdateRulesModifier implements CommitOptionModifier {
    private boolean _saveValue = false;

    public void setValue(CommitOptions commitOptions) {
      _saveValue = commitOptions.ignorePreUpdateRules();
      commitOptions.setIgnorePreUpdateRules(true);
    }

    public void restoreValue(CommitOptions commitOptions) {
      commitOptions.setIgnorePreUpdateRules(_saveValue);
    }
  }

  /**
   * Same as {@link #runWithNewBundleIgnoreMessageGeneration(gw.transaction.Transaction.BlockRunnable)}, except that
   * PreUpdate rules are ignored.
   *
   * @param block   The {@code BlockRunnable} to invoke. Note that the {@code Bundle}
   *                given to this method will be committed prior to returning from this method.
   */
  public static void runWithNewBundleIgnorePreUpdateRules(Transaction.BlockRunnable block) {
    runWithNewBundleWithModifiedCommitOptions(block, new IgnorePreUpdateRulesModifier());
  }

  /**
   * Same as {@link #commitBundleIgnoreMessageGeneration(gw.pl.persistence.core.Bundle)}, except that
   * PreUpdate rules are ignored.
   *
   * @param bundle The {@code Bundle} to be committed. This bundle is expected to already
   *               contain all of the changes to be committed.
   */
  public static void commitBundleIgnorePreUpdateRules(Bundle bundle) {
    commitBundleWithModifiedCommitOptions(bundle, new IgnorePreUpdateRulesModifier());
  }

  /**
   * A CommitOptionModifier for managing setting the Validation value on CommitOptions objects.
   */
  private static class DontValidateModifier implements CommitOptionModifier {
    /**
     * This default is restored only if restoreValue runs without a prior setValue.
     */
    private BundleValidationOption _saveValue = BundleValidationOption.VALIDATE_ERRORS_ONLY;

    public void setValue(CommitOptions commitOptions) {
      _saveValue = commitOptions.getValidationOption();
      commitOptions.setValidationOption(BundleValidationOption.DONT_VALIDATE);
    }

    public void restoreValue(CommitOptions commitOptions) {
      commitOptions.setValidationOption(_saveValue);
    }
  }

  /**
   * Same as {@link #runWithNewBundleIgnoreMessageGeneration(gw.transaction.Transaction.BlockRunnable)}, except that
   * entities will not be validated.
   *
   * @param block   The {@code BlockRunnable} to invoke. Note that the {@code Bundle}
   *                given to this method will be committed prior to returning from this method.
   */
  public static void runWithNewBundleWithoutValidation(Transaction.BlockRunnable block) {
    runWithNewBundleWithModifiedCommitOptions(block, new DontValidateModifier());
  }

  /**
   * Same as {@link #commitBundleIgnoreMessageGeneration(gw.pl.persistence.core.Bundle)}, except that
   * entities will not be validated.
   *
   * @param bundle The {@code Bundle} to be committed. This bundle is expected to already
   *               contain all of the changes to be committed.
   */
  public static void commitBundleWithoutValidation(Bundle bundle) {
    commitBundleWithModifiedCommitOptions(bundle, new DontValidateModifier());
  }

  public static void runWithNewBundleIgnoreAllRules(Transaction.BlockRunnable block) {
    // All three modifiers act on one CommitOptions. Each touches a different option, so their
    // order does not matter.
    runWithNewBundleWithMultipleModifiedCommitOptions(block, ImmutableList.of(new IgnorePreUpdateRulesModifier(),
      new DontValidateModifier(),
      new IgnoreMessageGenerationModifier()));
  }


  public static void commitBundleIgnoreAllRules(Bundle bundle) {
    // Same three modifiers as runWithNewBundleIgnoreAllRules, applied to the bundle's own options
    // and restored after the commit.
    commitBundleWithMultipleModifiedCommitOptions(bundle, ImmutableList.of(new IgnorePreUpdateRulesModifier(),
      new DontValidateModifier(),
      new IgnoreMessageGenerationModifier()));
  }

  /**
   * Runs the given block in the context of a specific locale.
   *
   * @param localeTypeCode the locale code, e.g. "en_US", or "et_EE"
   * @param block          the block to run
   *
   * @see #runInLanguage(String, Runnable)
   * @see #runInLanguageAndLocale (String, String, Runnable)
   */
  public static void runInLocale(String localeTypeCode, Runnable block) {
    // Checked here so that an unknown locale code fails with its own message. The language is
    // passed on as null.
    final LocaleType localeType = LocaleType.getTypeKey(localeTypeCode);
    if (localeType == null) {
      throw new IllegalArgumentException("Could not find language languageType for code " + localeTypeCode);
    }

    runInLanguageAndLocale(null, localeTypeCode, block);
  }

  /**
   * Runs the given block in the context of a specific language (not itself a Locale).
   *
   * @param languageTypeCode the language code, e.g. "en", "ja"
   * @param block            the runnable block to run
   * @see #runInLocale(String, Runnable)
   * @see #runInLanguageAndLocale (String, String, Runnable)
   */
  public static void runInLanguage(String languageTypeCode, Runnable block) {
    // Checked here so that an unknown language code fails with its own message. The locale is
    // passed on as null.
    final LanguageType languageType = LanguageType.getTypeKey(languageTypeCode);
    if (languageType == null) {
      throw new IllegalArgumentException("Could not find language languageType for code " + languageTypeCode);
    }

    runInLanguageAndLocale(languageTypeCode, null, block);
  }

  /**
   * Runs the given block in the context of a specific language and locale. This is a more
   * advanced usage of {@link #runInLocale(String, Runnable)} and {@link #runInLanguage(String, Runnable)}
   * which lets users specify what they want the locale and language for individually.
   *
   * @param languageTypeCode the code of the language (e.g. "en" or "ja")
   * @param localeTypeCode   the code of the locale (e.g. "en_US" or "me_ME")
   * @param block            the runnable block
   * @see #runInLanguage(String, Runnable)
   * @see #runInLocale(String, Runnable)
   */
  public static void runInLanguageAndLocale(final String languageTypeCode,
                                            final String localeTypeCode,
                                            final Runnable block) {
    final LanguageType languageType = LanguageType.getTypeKey(languageTypeCode);
    final LocaleType localeType = LocaleType.getTypeKey(localeTypeCode);

    // At least one of the two codes must resolve to a type key.
    if (languageType == null && localeType == null) {
      throw new IllegalArgumentException("LanguageType and LocaleType cannot both be null when calling this method.");
    }

    final GWLanguage gwLanguage = PLDependencies.getLanguages().getGWLanguage(languageType, null);
    final GWLocale gwLocale = MetadataDependencies.getLocaleFactory().getLocaleByCode(localeTypeCode);

    // Throws when either type resolved but its lookup failed.
    if ((languageType != null && gwLanguage == null) || (localeType != null && gwLocale == null)) {
      //if we have a languages specficied this should not be null
      throw new IllegalArgumentException("A TypeList mismatch has occurred and the GWLanguage or GWLocale object " +
          "could not be retrieved, this should not even happen anymore.");
    }

    try {
      // GWRunnable.run may throw checked exceptions. Runtime exceptions pass through unchanged,
      // while checked ones are wrapped and the message names only the language code, which is null
      // when only a locale was given.
      MetadataDependencies.getCurrentLocaleProvider().runAsCurrentLanguageAndLocale(gwLanguage, gwLocale, new GWRunnable() {
        public void run() throws Exception {
          block.run();
        }
      });
    } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      } else {
        throw new IllegalStateException("Error running block in locale " + languageTypeCode, e);
      }
    }
  }

  /**
   * Runs the block as the given user, restoring the previous service token afterwards.
   *
   * @param user  the user to run execute the code as
   * @param block the block of code to run
   */
  public static void runAsUser(User user, Runnable block) {
    // The new token is created before anything changes, so a failure here leaves the current token
    // in place. The finally block restores the saved token even if the block throws.
    ServiceToken token = PLDependencies.getServiceTokenManager().createAuthenticatedToken(user.getID());
    ServiceToken currentToken = PLDependencies.getCommonDependencies().getServiceToken();

    try {
      PLDependencies.getCommonDependencies().setServiceToken(token);
      block.run();
    } finally {
      PLDependencies.getCommonDependencies().setServiceToken(currentToken);
    }
  }

  /**
   * Creates a bundle that will never commit to the database.  This means that perform a commit will always
   * fail, rolling back any data that the bundle/transaction/etc. might have created/changed/removed.
   *
   * @return A bundle that will never persist to the database.
   */
  public static Bundle createNonPersistentBundle() {
    return new NeverPersistedBundle();
  }

  /**
   * Creates a bundle that will commit to the database.
   *
   * @return A bundle that will persist to the database.
   */
  public static Bundle createBundle() {
    return new EntityBundleImpl();
  }

  /**
   * Executes a runnable (aka block) using a specific bundle but does not perform a commit on commit bundle.  This
   * differs from <code>Bundle.withThisBundle( aBlockRunnable )</code> in that <code>withThisBundle</code> will actually
   * commit the bundle at the end of method.
   *
   * @param bundle The bundle that should be used while executing the block.
   * @param block The RUNNABLE that should be executed in the context of the specified bundle
   */
  public static void runWithExistingBundleNoCommit(Bundle bundle, Runnable block) {
    // clear() leaves no bundle on the thread afterwards, whatever was set before this call.
    ThreadLocalBundleProvider.set(bundle);
    try {
      block.run();
    } finally {
      ThreadLocalBundleProvider.clear();
    }
  }

  /**
   * Gets a {@code Key} for the largest ID in the system for this IEntityType.
   * This runs a straight SQL function against the database to get and reify an ID
   * and thus should only be used in testing code.
   *
   * @param type The {@code IEntityType} for which to get the ID.
   * @return The max ID stored in the database for the specified type.
   */
  public static Key getMaxIdFor(IEntityType type) {
    TableMetadataFactory tableMetadataFactory = DatabaseDependencies.getTableMetadataFactory();
    String tableName = tableMetadataFactory.getTableMetadata(type).getTableName();
    String columnName = tableMetadataFactory.getColumn(KeyableBean.ID_DYNPROP.get(type)).getColumnName();
    // Table and column names come from entity metadata, not from caller text.
    String sql = "SELECT MAX(" + columnName + ") FROM " + tableName;
    Long max = DatabaseDependencies.getDatabase().selectLong(sql);
    // MAX over an empty table is NULL, so an empty table gives a Key with ID 0.
    return new Key(type, max != null ? max : 0);
  }

  /**
   * Uses reflection to create an instance of the specified entity populated with the specified field values and
   * attached to the specified {@link Bundle}. Populating an &lt;array&gt; field will result in all the specified values
   * being added as elements to the array.
   *
   * @param bundle      the bundle to which the entity should be attached (doesn't automatically commit)
   * @param typeName    the name of the entity
   * @param fieldValues the field names, with values. The value can be an array, which will result in each array element
   *                    being added to the field.
   * @return the new entity
   */
  public static KeyableBean createEntity(Bundle bundle, String typeName, Map<String, Object> fieldValues) {
    IEntityType type = MetadataDependencies.getIntrinsicTypeFactory().getEntityIntrinsicType(typeName);
    if (type == null) {
      throw new IllegalArgumentException("Could not find entity type called " + typeName);
    }

    // The entity type must have a constructor taking a BundleProvider; the bundle is passed as
    // that provider.
    IConstructorInfo constructor = type.getTypeInfo().getConstructor(new IType[]{TypeSystem.get(BundleProvider.class)});
    KeyableBean result = (KeyableBean)constructor.getConstructor().newInstance(bundle);

    // Fields are set in the map's iteration order. This matters only if one property's setter
    // depends on another.
    for (Map.Entry<String, Object> nameValue : fieldValues.entrySet()) {
      String name = nameValue.getKey();
      Object value = nameValue.getValue();

      IPropertyInfo property = type.getTypeInfo().getProperty(name);
      if (property == null) {
        throw new IllegalArgumentException("Type " + type + " does not have a property called " + name);
      }

      // An Object[] or a Collection adds each element, and an empty one adds nothing. A null value
      // leaves the array untouched, and any other value is rejected.
      if (property instanceof IArrayPropertyInfo) {
        //all values should be added to the array
        IMethodInfo addMethod = ((IArrayPropertyInfo)property).getArrayAddMethod();
        if (value instanceof Object[]) {
          populateArray(result, name, addMethod, Arrays.asList((Object[])value));
        } else if (value instanceof Collection) {
          populateArray(result, name, addMethod, (Collection)value);
        } else if (value != null) {
          throw new IllegalArgumentException("Value for array " + name + " is not an array/list");
        }
      } else {
        try {
          // Setter failures are rethrown with the property name and value attached.
          property.getAccessor().setValue(result, value);
        } catch (Exception e) {
          throw new RuntimeException("Could not set property " + name + " to value " + value, e);
        }
      }
    }

    return result;
  }

  /**
   * Flushes the global cache.
   */
  public static void flushGlobalCache() {
    PLDependencies.getGlobalCache().flushCaches();
  }

  /**
   * Helper method to create a {@code CommitOptions} object and set a single property
   * before executing the actual work.
   */
  private static void runWithNewBundleWithModifiedCommitOptions(
    Transaction.BlockRunnable block, CommitOptionModifier optionModifier) {
    runWithNewBundleWithMultipleModifiedCommitOptions(block, ImmutableList.of(optionModifier));
  }

  private static void runWithNewBundleWithMultipleModifiedCommitOptions(
          Transaction.BlockRunnable block, List<CommitOptionModifier> optionModifiers) {
    // A fresh CommitOptions is built on every call, so nothing on this path calls restoreValue.
    CommitOptions commitOptions = new CommitOptions();
    for (CommitOptionModifier optionModifier : optionModifiers) {
      optionModifier.setValue(commitOptions);
    }

    // Create new bundle with the properly configured CommitOptions
    runWithNewBundleAndCommitOptions(block, commitOptions);
  }

  /**
   * Helper method to get the {@code CommitOptions} object of the Bundle and set a single property
   * before executing the actual work. The original option value is restored after the commit.
   */
  private static void commitBundleWithModifiedCommitOptions(Bundle bundle, CommitOptionModifier optionModifier) {
    commitBundleWithMultipleModifiedCommitOptions(bundle, ImmutableList.of(optionModifier));
  }

  private static void commitBundleWithMultipleModifiedCommitOptions(Bundle bundle, List<CommitOptionModifier> optionModifiers) {
    // The bundle's underlying bundle must be an EntityBundleImpl. Its own CommitOptions object is
    // changed in place, which is why the values are restored afterwards.
    CommitOptions commitOptions = ((EntityBundleImpl) bundle.getBundle()).getCommitOptions();
    for (CommitOptionModifier optionModifier : optionModifiers) {
      optionModifier.setValue(commitOptions);
    }

    try {
      bundle.commit();
    } finally {
      // Restore the commit options back to the way they were
      for (CommitOptionModifier optionModifier : optionModifiers) {
        // Runs even if the commit throws, so a failed commit still leaves the bundle's options as
        // they were.
        optionModifier.restoreValue(commitOptions);
      }
    }
  }

  private static void populateArray(KeyableBean owner, String name, IMethodInfo addMethod, Collection<Object> values) {
    for (Object value : values) {
      try {
        // Elements are added one at a time in collection order. On the first failure the loop
        // stops, and earlier elements stay added.
        addMethod.getCallHandler().handleCall(owner, new Object[]{value});
      } catch (Exception e) {
        throw new RuntimeException("Could not add " + value + " to array " + name, e);
      }
    }
  }

  /**
   * Run the provided {@code BlockRunnable} against a new bundle and commit it.
   * This will behave just like calling {@code Bundle.withThisBundle(BlockRunnable)}
   * but will use the provided {@code CommitOptions} instead of the defaults.
   */
  private static void runWithNewBundleAndCommitOptions(Transaction.BlockRunnable block,
                                                       CommitOptions commitOptions) {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // Options are set before the block runs so that the commit below uses them.
    bundle.setCommitOptions(commitOptions);
    // The new bundle is the thread's bundle for both the block and the commit, and it is cleared
    // in every case.
    ThreadLocalBundleProvider.set(bundle);
    try {
      block.run(bundle);
      // Reached only if the block returns normally; an exception from the block skips the commit.
      bundle.commit();
    } catch (RuntimeException error) {
      // Runtime exceptions are rethrown unchanged so that callers see the original type.
      throw error;
    } catch (Throwable t) {
      // Checked exceptions and Errors, including assertion failures from the block, reach the
      // caller wrapped in a RuntimeException.
      throw new RuntimeException(t);
    } finally {
      ThreadLocalBundleProvider.clear();
    }
  }

  /**
   * Internal interface to help define actions that will be performed before and after
   * running some block of Java code.
   */
  private interface CommitOptionModifier {
    /**
     * Set the value to a new "desired" value.
     */
    void setValue(CommitOptions commitOptions);

    /**
     * Restore the value to the original value.
     */
    void restoreValue(CommitOptions commitOptions);
  }
}
