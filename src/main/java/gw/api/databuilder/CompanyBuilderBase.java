package gw.api.databuilder;

import gw.entity.IEntityType;
import gw.pl.contact.entity.Company;

/**
 * Base of the builders of the host's Company.
 */
public abstract class CompanyBuilderBase<T extends Company, B extends CompanyBuilderBase<T, B>> extends DataBuilder<T, B> {
  protected CompanyBuilderBase(IEntityType type, int n) {
    super(type);
  }
}
