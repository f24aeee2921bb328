package gw.api.databuilder;

import gw.ab.contact.entity.PendingContactChange;
import gw.lang.reflect.IType;

/**
 * Base for the pending contact change builders. Do not use this class directly;
 * extend it through a subclass instead.
 */
abstract class PendingContactChangeBuilderBase<T extends PendingContactChange, B extends PendingContactChangeBuilderBase<T, B>> extends PendingContactChangeBuilder<T, B> {
  /**
   * Subclasses pass their own entity type. The no-argument form uses PendingContactChange's type.
   */
  protected PendingContactChangeBuilderBase(IType type) {
    super(type);
  }

  protected PendingContactChangeBuilderBase() {
    super(PendingContactChange.TYPE.get());
  }

}
