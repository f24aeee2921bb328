/*
 * Builds ABPerson entities typed as the ABUserContact subtype. The constructor presets a
 * placeholder last name, and the employee number is set through a property found on that subtype's
 * type info.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABPerson;
import gw.ab.addressbook.typekey.ABContact;
import gw.lang.reflect.IPropertyInfo;

public class ABUserContactBuilder extends ABPersonBuilderBase<ABPerson, ABUserContactBuilder> {

  public ABUserContactBuilder() {
    super(ABContact.TC_ABUSERCONTACT.get().getEntityIntrinsicType());
    withLastName("LastNameIsRequired");
  }
  
  public ABUserContactBuilder withEmployeeNumber (String employeeNumber) {
    // The property is looked up by its lowercase name on the subtype's runtime type info, not
    // through a generated constant.
    IPropertyInfo propInfo = ABContact.TC_ABUSERCONTACT.get().getEntityIntrinsicType().getTypeInfo().getProperty("employeenumber");
    set(propInfo, employeeNumber);
    return self();
  }

}
