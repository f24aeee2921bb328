package gw.api.databuilder;

import gw.pl.contact.entity.UserContact;

/**
 * Builds the contact of a user.
 */
public class UserContactBuilder extends DataBuilder<UserContact, UserContactBuilder> {
  public UserContactBuilder() {
    super(UserContact.TYPE.get());
  }

  /**
   * A contact with unique first and last names and an email address.
   */
  public static UserContactBuilder uiReadyUserContact() {
    UniqueKeyGenerator uniqueKeyGenerator = UniqueKeyGenerator.get();
    UserContactBuilder builder = new UserContactBuilder();
    builder.set(UserContact.FIRSTNAME_PROP.get(), "First" + uniqueKeyGenerator.nextKey());
    builder.set(UserContact.LASTNAME_PROP.get(), "Last" + uniqueKeyGenerator.nextKey());
    builder.set(UserContact.EMAILADDRESS1_PROP.get(), "user" + uniqueKeyGenerator.nextKey() + "@example.com");
    return builder;
  }
}
