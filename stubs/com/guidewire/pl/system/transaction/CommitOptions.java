// Part of the host stand-in: what a commit runs; new options generate messages, run pre-update rules and validate errors.
package com.guidewire.pl.system.transaction;

import com.guidewire.pl.system.bundle.validation.BundleValidationOption;

public class CommitOptions {
  private boolean _ignoreMessageGeneration;
  private boolean _ignorePreUpdateRules;
  private BundleValidationOption _validationOption = BundleValidationOption.VALIDATE_ERRORS_ONLY;

  public boolean ignoreMessageGeneration() {
    return _ignoreMessageGeneration;
  }

  public void setIgnoreMessageGeneration(boolean ignore) {
    _ignoreMessageGeneration = ignore;
  }

  public boolean ignorePreUpdateRules() {
    return _ignorePreUpdateRules;
  }

  public void setIgnorePreUpdateRules(boolean ignore) {
    _ignorePreUpdateRules = ignore;
  }

  public BundleValidationOption getValidationOption() {
    return _validationOption;
  }

  public void setValidationOption(BundleValidationOption validationOption) {
    _validationOption = validationOption;
  }
}
