package gw.api.databuilder;

import com.guidewire.pl.domain.community.GroupBaseBuilder;
import com.guidewire.pl.system.dependency.PLDependencies;

import gw.ab.community.entity.GroupCoreExt;
import gw.pl.community.entity.Group;
import gw.pl.community.entity.User;
import gw.pl.community.typekey.GroupType;
import gw.pl.security.entity.SecurityZone;

public class GroupBuilder extends GroupBaseBuilder<GroupCoreExt, GroupBuilder> {

  /**
   * Adds each given user in order. With no arguments, the builder is returned unchanged.
   */
  public GroupBuilder withUsers( final User... users) {
    for (User user : users) {
      withUser( user );
    }
    return this;
  }

  @Override
  protected GroupType getDefaultGroupType() {
    return GroupType.TC_ROOT.get();
  }

  /**
   * Creates a builder for a new Group that is a child of the supplied group.
   * @param group The parent of this Group.
   * @return a GroupBuilder
   */
  public static GroupBuilder childOf(final Group group) {
    // The child also takes the parent's organization, so parent and child share it.
    return new GroupBuilder().withParentGroup(group).withOrganization(group.getOrganization());
  }
  
  public static GroupCoreExt getRootGroupForCurrentUser() {
    // The finder's result is cast to GroupCoreExt, the entity type this builder works with.
    return (GroupCoreExt) PLDependencies.getGroupFinder().findRootGroupForCurrentUser();
  }

  /**
   * Provides a builder for a group suitable for display in the group pages.
   * <p>Sets the following properties:
   * <ul>
   *   <li>ParentGroup  - Set as the current user's root group. Use {@code withParentGroup} to override.
   *  <li>Supervisor  - Set as the unrestricted user. Use {@code withSupervisor} to override.
   *  <li>SecurityZone - Set to the default zone. Use {@code withSecurityZone} to override.
   * @return A GroupBuilder.
   */
  public static GroupBuilder uiReadyGroup() {
    return uiReadyGroup(null, null, null);
  }


  /** Provides a builder for a group suitable for display in the group pages.
   * <p>Defaults for the parentGroup, supervisor, and securityZone fields can be over-ridden.
   *
   * <p>Sets the following properties:
   *  <ul>
   *  <li>ParentGroup  - Set as the current user's root group, or the specified parent. Use {@code withParentGroup} to override.
   *  <li>Supervisor  - Set as the unrestricted user, or the specified supervisor. Use {@code withSupervisor} to override.
   *  <li>SecurityZone - Set to the default zone, or the specified zone. Use {@code withSecurityZone} to override.
   *
   * @param parent A {@link ValueGenerator} for a {@link Group}. If null set as the current user's root group.
   * @param supervisor A {@link ValueGenerator} for a {@link User}. If null set as the unrestricted user.
   * @param securityZone A {@link ValueGenerator} for a {@link SecurityZone}. If null set to the default zone.
   * @return A GroupBuilder.
   */
  public static GroupBuilder uiReadyGroup(final ValueGenerator< ? extends Group> parent,
                                          final ValueGenerator< ? extends User > supervisor,
                                          final ValueGenerator< ? extends SecurityZone> securityZone) {
    // Null arguments fall back to defaults looked up here and wrapped with wrapBean. A conditional
    // evaluates only one branch, so each lookup runs only when its argument is null.
    return new GroupBuilder()
        .withParentGroup(parent != null ? parent : wrapBean(getRootGroupForCurrentUser()))
        .withSupervisor(supervisor != null ? supervisor : wrapBean(User.util.getUnrestrictedUser()))
        .withSecurityZone(securityZone != null ? securityZone : wrapBean(PLDependencies.getSecurityZoneFinder().findDefaultSecurityZone()));
  }
}
