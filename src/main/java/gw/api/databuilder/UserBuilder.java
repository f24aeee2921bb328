package gw.api.databuilder;

import com.guidewire.pl.domain.community.UserBaseBuilder;
import com.guidewire.pl.system.dependency.PLDependencies;

import gw.ab.community.entity.GroupCoreExt;
import gw.ab.community.entity.UserCoreExt;
import gw.ab.community.entity.UserSettingsCoreExt;
import gw.pl.community.entity.Group;

/**
 * Builds {@link gw.ab.community.entity.UserCoreExt} test data.
 *
 */
public class UserBuilder extends UserBaseBuilder<UserCoreExt, UserBuilder> {

  @Override
  public UserBuilder withGroup(Group group) {
    // The user takes the group's organization. A group without one leaves the organization that
    // was set before.
    if (group.getOrganization() != null) {
      withOrganization(group.getOrganization());
    }

    return super.withGroup(group);
  }

  public UserBuilder withUserSettings(UserSettingsCoreExt userSettings) {
    this.set(UserCoreExt.USERSETTINGS_PROP.get(), userSettings);
    return this;
  }

  /**
   * Provides builder for user with contact information, organization and {@link gw.pl.community.typekey.CredentialStatus#TC_ACTIVE}
   * credential, assigned to the root group of the current user.
   *
   * @return builder instance
   */
  public static UserBuilder uiReadyUser() {
    // The cast selects the ValueGenerator overload, because a bare null would be ambiguous with
    // the GroupCoreExt overload. Null means the root group of the current user.
    return uiReadyUser((ValueGenerator)null);
  }

  /**
   * Provides builder for user with contact information, organization and {@link
   * gw.pl.community.typekey.CredentialStatus#TC_ACTIVE} credential. Assigns to the specified group.
   *
   * @param group the group to assign the user to
   * @return builder instance
   */
  public static UserBuilder uiReadyUser(GroupCoreExt group) {
    return uiReadyUser(wrapBean(group));
  }

  /**
   * Provides builder for user in the given group, or in the root group of the current user if none is given.
   *
   * @param group the group to assign the user to
   * @return builder instance
   */
  public static UserBuilder uiReadyUser(ValueGenerator<? extends Group> group) {
    // The root group is looked up now, when the builder is created, so it belongs to the user
    // current at this call, not at build time.
    return new UserBuilder()
      .withContact(UserContactBuilder.uiReadyUserContact())
      .withOrganization(PLDependencies.getOrganizationFinder().getMasterAdmin())
      .withCredential(new CredentialBuilder().withActiveStatus())
      .withGroup(group != null ? group : wrapBean(GroupBuilder.getRootGroupForCurrentUser()));
  }
}
