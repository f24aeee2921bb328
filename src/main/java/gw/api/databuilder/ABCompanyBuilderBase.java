/*
 * Gives company builders a locale-shaped generated tax ID and a name made of "ABCompany " plus a
 * unique integer. Both are set in the constructor after the contact defaults, so they replace the
 * unique-key name that ABContactBuilder set first.
 */
package gw.api.databuilder;

import com.guidewire.commons.metadata.MetadataDependencies;
import com.guidewire.commons.metadata.i18n.config.GWLocale;

import gw.ab.addressbook.entity.ABCompany;
import gw.entity.IEntityType;

public abstract class ABCompanyBuilderBase<T extends ABCompany, B extends ABCompanyBuilderBase<T, B>> extends ABContactBuilder<T, B> {
  protected ABCompanyBuilderBase(IEntityType type) {
    super(type);
    withTaxID();
    withName("ABCompany " + Integer.toString(UniqueKeyGenerator.get().nextInteger()));
  }

  public B withTaxID() {
    // The locale is read when this runs, so the constructor uses the format of whatever locale is
    // current at construction.
    final GWLocale locale = MetadataDependencies.getCurrentLocaleProvider().getCurrentLocale();
    int x = UniqueKeyGenerator.get().nextInteger();

    if (locale.getTypecode().equals("en_US")) {
      String s = "";
      while (9 - Integer.toString(x).length() > s.length()) {
        s = s + "0";
      }
      s = s + x;
      // en_US splits the nine padded digits 2-7: x=12345 pads to 000012345 and gives 00-0012345.
      // With more than nine digits no padding is added and only the first nine digits are kept.
      return withTaxID(s.subSequence(0,2) + "-" + s.subSequence(2,9));
    } else if (locale.getTypecode().equals("en_GB")) {
      String s = "";
      while (6 - Integer.toString(x).length() > s.length()) {
        s = s + "0";
      }
      return withTaxID("GB" + s + x);
    } else if (locale.getTypecode().equals("en_AU") || locale.getTypecode().equals("en_NZ")) {
      String s = "";
      while (9 - Integer.toString(x).length() > s.length()) {
        s = s + "0";
      }
      return withTaxID(s + x);
    } else {
      return withTaxID("");
    }
  }
}
