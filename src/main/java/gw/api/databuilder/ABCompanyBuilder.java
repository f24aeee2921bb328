/*
 * Concrete builder that creates ABCompany entities with the company defaults.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABCompany;

public class ABCompanyBuilder extends ABCompanyBuilderBase<ABCompany, ABCompanyBuilder> {
  public ABCompanyBuilder() {
    super(ABCompany.TYPE.get());
  }
}
