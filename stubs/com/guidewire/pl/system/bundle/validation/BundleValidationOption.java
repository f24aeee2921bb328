// Part of the host stand-in: whether a commit runs the validation rules.
package com.guidewire.pl.system.bundle.validation;

public enum BundleValidationOption {
  VALIDATE_ERRORS_ONLY,
  DONT_VALIDATE
}
