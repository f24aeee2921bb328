/*
 * Builds Company entities, passing 0 to the base constructor and setting the name through
 * Company's own name property.
 */
package gw.api.databuilder;

import gw.pl.contact.entity.Company;

public class CompanyBuilder extends CompanyBuilderBase<Company, CompanyBuilder> {
  public CompanyBuilder() {
    super(Company.TYPE.get(), 0);
  }
  
  public CompanyBuilder withName(String name) {
    set(Company.NAME_PROP.get(), name);
    return this;
  }
}
