/*
 * Tests the user, group, organization and user-settings builders and the run-as-user helper. Each
 * test builds beans through the build helper and compares ids or property values read back through
 * property infos. Several expectations hinge on the master admin organization's root group, which
 * masterAdminRootGroupId looks up each time it is called. The run-as-user tests capture the
 * service token before and after, to show the helper puts it back.
 */
package gw.api.databuilder;

import static gw.api.databuilder.TestBeans.build;
import static gw.api.databuilder.TestBeans.id;
import static gw.api.databuilder.TestBeans.ids;
import static gw.api.databuilder.TestBeans.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.guidewire.pl.system.dependency.PLDependencies;
import com.guidewire.pl.system.service.context.ServiceToken;

import gw.ab.community.entity.GroupCoreExt;
import gw.ab.community.entity.OrganizationCoreExt;
import gw.ab.community.entity.UserCoreExt;
import gw.ab.community.entity.UserSettingsCoreExt;
import gw.api.testdata.TestDataUtil;
import gw.pl.community.entity.Credential;
import gw.pl.community.entity.Group;
import gw.pl.community.entity.User;
import gw.pl.community.typekey.CredentialStatus;
import gw.pl.community.typekey.GroupType;
import gw.pl.contact.entity.UserContact;
import gw.pl.security.entity.SecurityZone;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CommunityBuildersTest {
  /**
   * Id of the master admin's root group; a UI-ready user's only group and a UI-ready group's
   * parent are both expected to equal it.
   */
  private static Object masterAdminRootGroupId() {
    return id(PLDependencies.getOrganizationFinder().getMasterAdmin(), OrganizationCoreExt.ROOTGROUP_PROP);
  }

  @Test
  public void uiReadyUserHasAContactTheMasterAdminAnActiveCredentialAndTheCurrentRootGroup() {
    // A UI-ready user must come with a contact holding names and an email, the master admin
    // organization, an active credential and exactly one group.
    UserCoreExt user = build(UserBuilder.uiReadyUser());
    Object contact = value(user, User.CONTACT_PROP);
    assertNotNull(value(contact, UserContact.FIRSTNAME_PROP));
    assertNotNull(value(contact, UserContact.LASTNAME_PROP));
    assertTrue(value(contact, UserContact.EMAILADDRESS1_PROP).toString().contains("@"));
    assertEquals(id(PLDependencies.getOrganizationFinder().getMasterAdmin()), id(user, User.ORGANIZATION_PROP));
    assertEquals(CredentialStatus.TC_ACTIVE.get(), value(value(user, User.CREDENTIAL_PROP), Credential.STATUS_PROP));
    // A one-element list means the user is in the root group and no other.
    assertEquals(List.of(masterAdminRootGroupId()), ids(user, User.GROUPS_PROP));
  }

  @Test
  public void uiReadyUserGoesInTheGroupGivenAsABeanOrAGenerator() {
    GroupCoreExt group = build(new GroupBuilder());
    assertEquals(List.of(id(group)), ids(build(UserBuilder.uiReadyUser(group)), User.GROUPS_PROP));
    // A group builder given here is created during the build, so the user must end in exactly one
    // group that is not the root group.
    List<Object> generated = ids(build(UserBuilder.uiReadyUser(new GroupBuilder())), User.GROUPS_PROP);
    assertEquals(1, generated.size());
    assertNotEquals(masterAdminRootGroupId(), generated.get(0));
  }

  @Test
  public void withGroupTakesTheGroupsOrganizationAndKeepsTheEarlierOneWhenItHasNone() {
    OrganizationCoreExt organization = build(new OrganizationBuilder());
    GroupCoreExt organized = build(new GroupBuilder().withOrganization(organization));
    // The joined user takes the organization of its group; the kept user's group has no
    // organization, so the organization set before withGroup must survive.
    UserCoreExt joined = build(new UserBuilder().withGroup(organized));
    UserCoreExt kept = build(new UserBuilder().withOrganization(organization).withGroup(build(new GroupBuilder())));
    assertEquals(id(organization), id(joined, User.ORGANIZATION_PROP));
    assertEquals(List.of(id(organized)), ids(joined, User.GROUPS_PROP));
    assertEquals(id(organization), id(kept, User.ORGANIZATION_PROP));
  }

  @Test
  public void withUserSettingsTakesTheSettingsBean() {
    UserSettingsCoreExt settings = build(new UserSettingsBuilder());
    assertEquals(id(settings), id(build(new UserBuilder().withUserSettings(settings)), UserCoreExt.USERSETTINGS_PROP));
  }

  @Test
  public void uiReadyGroupDefaultsToTheCurrentRootGroupTheUnrestrictedUserTheDefaultZoneAndRootType() {
    GroupCoreExt group = build(GroupBuilder.uiReadyGroup());
    // The current user's root group is checked first, so the parent check below compares against
    // the same group.
    assertEquals(masterAdminRootGroupId(), id(GroupBuilder.getRootGroupForCurrentUser()));
    assertEquals(masterAdminRootGroupId(), id(group, Group.PARENTGROUP_PROP));
    assertEquals(id(User.util.getUnrestrictedUser()), id(group, Group.SUPERVISOR_PROP));
    assertEquals(id(PLDependencies.getSecurityZoneFinder().findDefaultSecurityZone()), id(group, Group.SECURITYZONE_PROP));
    assertEquals(GroupType.TC_ROOT.get(), value(group, Group.GROUPTYPE_PROP));
  }

  @Test
  public void uiReadyGroupTakesTheParentSupervisorAndZoneGiven() {
    GroupCoreExt parent = build(new GroupBuilder());
    // The parent is an existing bean wrapped as a generator, the supervisor a builder and the zone
    // a lambda making a new SecurityZone in the build's bundle; each must replace its default.
    GroupCoreExt group = build(GroupBuilder.uiReadyGroup(DataBuilder.wrapBean(parent), UserBuilder.uiReadyUser(),
        bundle -> (SecurityZone) TestDataUtil.createEntity(bundle, "SecurityZone", Map.of())));
    assertEquals(id(parent), id(group, Group.PARENTGROUP_PROP));
    assertNotEquals(id(User.util.getUnrestrictedUser()), id(group, Group.SUPERVISOR_PROP));
    assertNotEquals(id(PLDependencies.getSecurityZoneFinder().findDefaultSecurityZone()), id(group, Group.SECURITYZONE_PROP));
  }

  @Test
  public void childOfTakesTheParentAndItsOrganization() {
    OrganizationCoreExt organization = build(new OrganizationBuilder());
    GroupCoreExt parent = build(new GroupBuilder().withOrganization(organization));
    GroupCoreExt child = build(GroupBuilder.childOf(parent));
    assertEquals(id(parent), id(child, Group.PARENTGROUP_PROP));
    assertEquals(id(organization), id(child, Group.ORGANIZATION_PROP));
  }

  @Test
  public void withUsersAddsEachUserInOrder() {
    UserCoreExt first = build(new UserBuilder());
    UserCoreExt second = build(new UserBuilder());
    // Passing second before first and expecting that order shows withUsers keeps argument order,
    // not creation order.
    assertEquals(List.of(id(second), id(first)), ids(build(new GroupBuilder().withUsers(second, first)), Group.USERS_PROP));
  }

  @Test
  public void runAsUserMakesTheUserCurrentInsideAndPutsTheEarlierTokenBackAfterAlsoWhenTheBlockThrows() {
    // The organization gets its own new root group, so the root group seen inside the block can be
    // matched to this organization.
    OrganizationCoreExt organization = build(new OrganizationBuilder().withRootGroup(new GroupBuilder()));
    UserCoreExt user = build(new UserBuilder().withOrganization(organization));
    ServiceToken before = PLDependencies.getCommonDependencies().getServiceToken();
    List<Object> roots = new ArrayList<>();
    // The id is collected into a list and asserted after the call, so the assertion runs once the
    // helper has put the token back.
    TestDataUtil.runAsUser(user, () -> roots.add(id(GroupBuilder.getRootGroupForCurrentUser())));
    assertEquals(List.of(id(organization, OrganizationCoreExt.ROOTGROUP_PROP)), roots);
    assertSame(before, PLDependencies.getCommonDependencies().getServiceToken());
    // A throwing block must pass its exception out, and the token check after it shows the token
    // is put back on failure too.
    assertThrows(IllegalStateException.class, () -> TestDataUtil.runAsUser(user, () -> {
      throw new IllegalStateException("block failed");
    }));
    assertSame(before, PLDependencies.getCommonDependencies().getServiceToken());
  }

  @Test
  public void runAsUserFailsBeforeAnythingChangesForAUserNeverCommitted() {
    // The user exists only in a bundle that is never committed; runAsUser must reject it with
    // IllegalArgumentException before running the block or changing the token.
    User user = new UserBuilder().create(TestDataUtil.createBundle());
    ServiceToken before = PLDependencies.getCommonDependencies().getServiceToken();
    List<String> ran = new ArrayList<>();
    assertThrows(IllegalArgumentException.class, () -> TestDataUtil.runAsUser(user, () -> ran.add("ran")));
    // An empty list proves the block never ran.
    assertEquals(List.of(), ran);
    assertSame(before, PLDependencies.getCommonDependencies().getServiceToken());
  }
}
