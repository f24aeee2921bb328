// Part of the host stand-in: the ABUserContact entity.
package gw.ab.addressbook.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

public interface ABUserContact extends ABPerson {
  EntityType TYPE = new EntityType(ABUserContact.class);
  Prop EMPLOYEENUMBER_PROP = new Prop("EmployeeNumber");
}
