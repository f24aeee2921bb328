/*
 * Exercises TestDataUtil's helpers for reloading, waiting, committing with options, switching
 * locale and creating entities against committed data. A static block registers one pre-update
 * rule, one validation rule and one message rule with EntityBundleImpl. Each rule calls record,
 * which appends the rule's name to RULES_RUN under the person's key when the occupation is "ruled"
 * or "invalid", so a test can read back which rules a commit ran and in what order. The
 * commit-option tests index RULES_LEFT_ON in step with their own lists of helpers, so those lists
 * must keep the same order.
 */
package gw.api.testdata;

import static gw.api.databuilder.TestBeans.id;
import static gw.api.databuilder.TestBeans.ids;
import static gw.api.databuilder.TestBeans.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.guidewire.commons.entity.type.ThreadLocalBundleProvider;
import com.guidewire.commons.metadata.MetadataDependencies;
import com.guidewire.pl.system.bundle.EntityBundleImpl;
import com.guidewire.pl.system.bundle.validation.BundleValidationOption;
import com.guidewire.pl.system.transaction.CommitOptions;

import gw.ab.addressbook.entity.ABContact;
import gw.ab.addressbook.entity.ABLegalVenue;
import gw.ab.addressbook.entity.ABPerson;
import gw.api.databuilder.ABCompanyBuilder;
import gw.api.databuilder.ABLegalVenueBuilder;
import gw.api.databuilder.ABPersonBuilder;
import gw.api.databuilder.ABPlaceBuilder;
import gw.api.databuilder.ValueGenerator;
import gw.pl.contact.typekey.ContactTagType;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.transaction.Transaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import junit.framework.AssertionFailedError;
import org.junit.Test;

public class TestDataUtilTest {
  // The rules run on each person whose occupation is "ruled" or "invalid", by key; "invalid" fails validation.
  private static final Map<Key, String> RULES_RUN = new ConcurrentHashMap<>();
  // Left on by ignoring message generation, ignoring pre-update rules, skipping validation, ignoring all rules.
  private static final String[] RULES_LEFT_ON = {"pre-update validation", "validation message", "pre-update message", ""};

  static {
    // Added when the class loads to static lists with no removal, so the rules stay registered for
    // every later commit; record therefore filters by occupation to keep unrelated beans out of
    // the map.
    EntityBundleImpl.PRE_UPDATE_RULES.add(bean -> record(bean, "pre-update"));
    // The validation rule returns an error message for an "invalid" occupation and null otherwise,
    // so only those persons fail validation.
    EntityBundleImpl.VALIDATION_RULES.add(bean -> record(bean, "validation") ? "invalid occupation" : null);
    EntityBundleImpl.MESSAGE_RULES.add(bean -> record(bean, "message"));
  }

  /**
   * Beans other than persons have no occupation and are never recorded. Names are joined with a
   * space in the order the rules run, so a full commit for one person leaves "pre-update
   * validation message".
   */
  private static boolean record(KeyableBean bean, String rule) {
    Object occupation = bean instanceof ABPerson ? value(bean, ABPerson.OCCUPATION_PROP) : null;
    if ("ruled".equals(occupation) || "invalid".equals(occupation)) {
      RULES_RUN.merge(bean.getID(), rule, (earlier, later) -> earlier + " " + later);
    }
    return "invalid".equals(occupation);
  }

  /**
   * A person whose rules were all skipped has no entry and reads as the empty string, which
   * matches the last element of RULES_LEFT_ON.
   */
  private static void assertCommittedWithRules(ABPerson person, String rules) {
    assertNotNull(TestDataUtil.reloadFromDatabase(person));
    assertEquals(rules, RULES_RUN.getOrDefault(person.getID(), ""));
  }

  /**
   * After any commit helper the bundle must be back to its defaults: message generation and
   * pre-update rules on, and validation reporting errors only.
   */
  private static void assertDefaultOptions(Bundle bundle) {
    CommitOptions options = ((EntityBundleImpl) bundle).getCommitOptions();
    assertEquals(Arrays.asList(false, false, BundleValidationOption.VALIDATE_ERRORS_ONLY),
        Arrays.asList(options.ignoreMessageGeneration(), options.ignorePreUpdateRules(), options.getValidationOption()));
  }

  /**
   * Formats the current language and locale typecodes as "language locale", for example "en en_US"
   * when no override is in force.
   */
  private static String current() {
    return MetadataDependencies.getCurrentLocaleProvider().getCurrentLanguage().getTypecode() + " "
        + MetadataDependencies.getCurrentLocaleProvider().getCurrentLocale().getTypecode();
  }

  @Test
  public void doesEntityExistAsksTheCatalogForTheEntitysTable() {
    assertTrue(TestDataUtil.doesEntityExist("ABContact"));
    assertFalse(TestDataUtil.doesEntityExist("NoSuchEntity"));
  }

  @Test
  public void reloadGivesTheCachedCommittedBeanUntilFlushGlobalCache() {
    // reload returns a separate cached copy, and a second call gives that same object. Once
    // flushGlobalCache empties the cache, a fresh copy is loaded.
    ABPerson person = new ABPersonBuilder().commit();
    ABPerson cached = TestDataUtil.reload(person);
    assertNotSame(person, cached);
    assertSame(cached, TestDataUtil.reload(person));
    TestDataUtil.flushGlobalCache();
    assertNotSame(cached, TestDataUtil.reload(person));
  }

  @Test
  public void reloadInOrderKeepsTheInputOrderWithNullForABeanNeverCommitted() {
    ABPerson first = new ABPersonBuilder().commit();
    ABPerson second = new ABPersonBuilder().commit();
    // Created but never committed, so it has no row, and reloadInOrder must put null in its place
    // while keeping the order of the others.
    ABPerson never = new ABPersonBuilder().create(TestDataUtil.createBundle());
    List<ABPerson> reloaded = TestDataUtil.reloadInOrder(List.of(second, never, first));
    assertEquals(Arrays.asList(id(second), null, id(first)), reloaded.stream().map(bean -> bean == null ? null : id(bean)).toList());
    // An empty input gives an empty list.
    assertEquals(List.of(), TestDataUtil.reloadInOrder(List.<ABPerson>of()));
  }

  @Test
  public void reloadFromDatabaseGivesTheCommittedValuesAndRefreshBundleTakesThemBack() {
    Bundle bundle = TestDataUtil.createBundle();
    ABPerson person = new ABPersonBuilder().withOccupation("committed").create(bundle);
    bundle.commit();
    // The bean in the bundle is changed without a commit, so the database still holds "committed".
    // refreshBundle must then discard the change from the bean itself.
    ABPerson.OCCUPATION_PROP.get().getAccessor().setValue(person, "uncommitted");
    assertEquals("committed", value(TestDataUtil.reloadFromDatabase(person), ABPerson.OCCUPATION_PROP));
    TestDataUtil.refreshBundle(bundle);
    assertEquals("committed", value(person, ABPerson.OCCUPATION_PROP));
  }

  @Test
  public void waitForVersionReturnsTheReloadedBeanOnceAnotherThreadsCommitReachesIt() throws InterruptedException {
    Bundle bundle = TestDataUtil.createBundle();
    ABPerson person = new ABPersonBuilder().create(bundle);
    bundle.commit();
    // The writer thread changes the person and commits the same bundle again; that second commit
    // is what the wait for version 2 expects to see.
    Thread writer = new Thread(() -> {
      ABPerson.OCCUPATION_PROP.get().getAccessor().setValue(person, "changed");
      bundle.commit();
    });
    writer.start();
    // Waits up to 10,000 ms for the reloaded bean to reach version 2.
    ABPerson reloaded = TestDataUtil.waitForVersion(person, 2, 10000);
    // Joined after the wait so the writer thread has finished before the assertion runs.
    writer.join();
    assertEquals("changed", value(reloaded, ABPerson.OCCUPATION_PROP));
  }

  @Test
  public void waitForChangeFailsThroughAssertOnceTheTimeoutHasPassed() {
    ABPerson person = new ABPersonBuilder().commit();
    // A condition that never holds, with a zero timeout, must fail at once with JUnit's assertion
    // error instead of waiting.
    assertThrows(AssertionFailedError.class, () -> TestDataUtil.waitForChange(person, reloaded -> false, 0));
  }

  @Test
  public void runWithNewBundleCommitsTheBlocksBeansSkippingTheMatchingRules() {
    // The helpers are listed in the order of RULES_LEFT_ON. Ignoring message generation leaves
    // pre-update and validation. Ignoring pre-update rules leaves validation and message. Skipping
    // validation leaves pre-update and message. Ignoring all rules leaves none.
    List<Consumer<Transaction.BlockRunnable>> runs = List.of(TestDataUtil::runWithNewBundleIgnoreMessageGeneration,
        TestDataUtil::runWithNewBundleIgnorePreUpdateRules, TestDataUtil::runWithNewBundleWithoutValidation, TestDataUtil::runWithNewBundleIgnoreAllRules);
    for (int i = 0; i < runs.size(); i++) {
      List<ABPerson> made = new ArrayList<>();
      // The block only creates the person, while the helper owns and commits the bundle; made
      // carries the bean out of the lambda.
      runs.get(i).accept(bundle -> made.add(new ABPersonBuilder().withOccupation("ruled").create(bundle)));
      assertCommittedWithRules(made.get(0), RULES_LEFT_ON[i]);
    }
  }

  @Test
  public void commitBundleSkipsTheMatchingRulesAndPutsTheBundlesOptionsBack() {
    List<Consumer<Bundle>> commits = List.of(TestDataUtil::commitBundleIgnoreMessageGeneration, TestDataUtil::commitBundleIgnorePreUpdateRules,
        TestDataUtil::commitBundleWithoutValidation, TestDataUtil::commitBundleIgnoreAllRules);
    for (int i = 0; i < commits.size(); i++) {
      Bundle bundle = TestDataUtil.createBundle();
      ABPerson person = new ABPersonBuilder().withOccupation("ruled").create(bundle);
      commits.get(i).accept(bundle);
      assertCommittedWithRules(person, RULES_LEFT_ON[i]);
      // Each commit helper must also put the bundle's own options back, so they are checked after
      // the commit.
      assertDefaultOptions(bundle);
    }
  }

  @Test
  public void aThrowingBlockAFailedCommitOrANonPersistentBundleStoresNothingAndTheOptionsComeBack() {
    List<ABPerson> made = new ArrayList<>();
    // A block that throws a checked exception surfaces as a RuntimeException, and the person it
    // created is never stored.
    assertThrows(RuntimeException.class, () -> TestDataUtil.runWithNewBundleIgnoreMessageGeneration(bundle -> {
      made.add(new ABPersonBuilder().create(bundle));
      throw new Exception("block failed");
    }));
    assertNull(TestDataUtil.reloadFromDatabase(made.get(0)));
    Bundle bundle = TestDataUtil.createBundle();
    ABPerson invalid = new ABPersonBuilder().withOccupation("invalid").create(bundle);
    // The "invalid" occupation makes the validation rule fail, so the commit throws
    // IllegalStateException, nothing is stored, and the options are still put back.
    assertThrows(IllegalStateException.class, () -> TestDataUtil.commitBundleIgnoreMessageGeneration(bundle));
    assertNull(TestDataUtil.reloadFromDatabase(invalid));
    assertDefaultOptions(bundle);
    Bundle neverPersisted = TestDataUtil.createNonPersistentBundle();
    ABPerson person = new ABPersonBuilder().create(neverPersisted);
    // A non-persistent bundle refuses to commit at all, so beans created in it never reach the
    // database.
    assertThrows(IllegalStateException.class, neverPersisted::commit);
    assertNull(TestDataUtil.reloadFromDatabase(person));
  }

  @Test
  public void runWithExistingBundleNoCommitMakesTheBundleTheThreadsCommitsNothingAndLeavesNoneCurrent() {
    Bundle bundle = TestDataUtil.createBundle();
    ABPerson person = new ABPersonBuilder().create(bundle);
    List<ABPerson> reloadedInside = new ArrayList<>();
    // Inside the block the given bundle is the thread's current one, so reload hands back the
    // bundle's own uncommitted bean. Afterwards no bundle is current and nothing has been written.
    TestDataUtil.runWithExistingBundleNoCommit(bundle, () -> reloadedInside.add(TestDataUtil.reload(person)));
    assertEquals(List.of(person), reloadedInside);
    assertNull(ThreadLocalBundleProvider.get());
    assertNull(TestDataUtil.reloadFromDatabase(person));
  }

  @Test
  public void runInLocaleLanguageOrBothSetThemInsideAndPutTheEarlierOnesBackAndUnknownOrTwoNullCodesThrow() {
    List<String> inside = new ArrayList<>();
    TestDataUtil.runInLocale("en_GB", () -> inside.add(current()));
    TestDataUtil.runInLanguage("fr", () -> inside.add(current()));
    TestDataUtil.runInLanguageAndLocale("fr", "en_NZ", () -> inside.add(current()));
    // runInLanguage changes only the language and leaves the locale at en_US, while
    // runInLanguageAndLocale sets both. The defaults are restored afterwards.
    assertEquals(List.of("en en_GB", "fr en_US", "fr en_NZ"), inside);
    assertEquals("en en_US", current());
    // Each block calls fail, which would break the test if it ran, so an unknown or all-null code
    // must be rejected before the block runs.
    assertThrows(IllegalArgumentException.class, () -> TestDataUtil.runInLocale("xx_XX", () -> fail()));
    assertThrows(IllegalArgumentException.class, () -> TestDataUtil.runInLanguage("xx", () -> fail()));
    assertThrows(IllegalArgumentException.class, () -> TestDataUtil.runInLanguageAndLocale(null, null, () -> fail()));
  }

  @Test
  public void taxIdsFollowTheLocaleCurrentWhenTheBuilderIsMade() {
    // Each locale is paired with a pattern that the tax id must match in full: GB followed by six
    // digits for en_GB, and nine digits for en_AU and en_NZ.
    String[][] localesAndShapes = {{"en_GB", "GB\\d{6}"}, {"en_AU", "\\d{9}"}, {"en_NZ", "\\d{9}"}, {"fr_FR", ""}};
    for (String[] localeAndShape : localesAndShapes) {
      TestDataUtil.runInLocale(localeAndShape[0], () -> {
        // The builders are made inside the locale block, so the locale in force when they are
        // constructed decides the format. The non-persistent bundle keeps these beans out of the
        // database.
        Bundle bundle = TestDataUtil.createNonPersistentBundle();
        for (ValueGenerator<? extends ABContact> builder : List.of(new ABCompanyBuilder(), new ABPersonBuilder(), new ABPlaceBuilder())) {
          String taxId = (String) value(builder.create(bundle), ABContact.TAXID_PROP);
          assertTrue(localeAndShape[0] + " " + taxId, taxId.matches(localeAndShape[1]));
        }
      });
    }
  }

  @Test
  public void getMaxIdForGivesTheLargestCommittedIdOfTheTypeAndOfItsSupertypes() {
    ABLegalVenue latest = new ABLegalVenueBuilder().commit();
    // This venue gets a later id from the shared sequence but is never committed, so the maximum
    // must ignore it.
    new ABLegalVenueBuilder().create(TestDataUtil.createBundle());
    assertEquals(latest.getID().getValue(), TestDataUtil.getMaxIdFor(ABLegalVenue.TYPE.get()).getValue());
    // Asking through ABContact gives the same maximum, so committed ids of a subtype count for its
    // supertype.
    assertEquals(latest.getID().getValue(), TestDataUtil.getMaxIdFor(ABContact.TYPE.get()).getValue());
  }

  @Test
  public void createEntitySetsValuesAddsEachElementOfAnArrayOrListAndRejectsUnknownTypesPropertiesAndNonArrayValuesForArrays() {
    Bundle bundle = TestDataUtil.createBundle();
    // createEntity takes an entity name and a map of property names to values. An array property
    // accepts an Object array or a List and adds each element in turn, so a List holding the same
    // score twice gives two entries.
    KeyableBean tag = TestDataUtil.createEntity(bundle, "ABContactTag", Map.of("Type", ContactTagType.TC_CLAIMPARTY.get()));
    KeyableBean score = TestDataUtil.createEntity(bundle, "ABContactCategoryScore", Map.of("Score", 5));
    KeyableBean person = TestDataUtil.createEntity(bundle, "ABPerson",
        Map.of("FirstName", "Ann", "Tags", new Object[]{tag}, "CategoryScores", List.of(score, score)));
    bundle.commit();
    ABPerson stored = (ABPerson) TestDataUtil.reloadFromDatabase(person);
    assertEquals("Ann", value(stored, ABPerson.FIRSTNAME_PROP));
    assertEquals(List.of(id(tag)), ids(stored, ABContact.TAGS_PROP));
    assertEquals(List.of(id(score), id(score)), ids(stored, ABContact.CATEGORYSCORES_PROP));
    // Unknown entity names, unknown property names and a plain string given for an array property
    // are each rejected with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> TestDataUtil.createEntity(bundle, "NoSuchEntity", Map.of()));
    assertThrows(IllegalArgumentException.class, () -> TestDataUtil.createEntity(bundle, "ABPerson", Map.of("NoSuchProperty", 1)));
    assertThrows(IllegalArgumentException.class, () -> TestDataUtil.createEntity(bundle, "ABPerson", Map.of("Tags", "claimparty")));
  }
}
