package gw.api.databuilder;

import com.guidewire.commons.metadata.MetadataDependencies;
import com.guidewire.commons.metadata.i18n.config.GWLocale;

import gw.ab.addressbook.entity.ABPlace;
import gw.entity.IEntityType;

/**
 * This class is for use only by the base databuilder classes. Do not use this class
 * directly. Instead, if you need to extend a base class, simply create a subclass for it,
 * e.g., "public class ABPlaceBuilder extends ABPlaceBuilderBase<ABPlace,ABPlaceBuilder>"
 */
public abstract class ABPlaceBuilderBase<T extends ABPlace, B extends ABPlaceBuilderBase<T, B>> extends ABContactBuilder<T, B> {
  /**
   * Every build gets a tax ID for the current locale and the name "ABPlace N", where N is a fresh
   * UniqueKeyGenerator integer.
   */
  protected ABPlaceBuilderBase(final IEntityType type) {
    super(type);
    withTaxID();
    withName("ABPlace " + UniqueKeyGenerator.get().nextInteger());
  }
  
  /**
   * Picks the tax ID format from the current locale's typecode, using a fresh integer x.
   */
  public B withTaxID() {
    GWLocale locale = MetadataDependencies.getCurrentLocaleProvider().getCurrentLocale();
    int x = UniqueKeyGenerator.get().nextInteger();
    if (locale.getTypecode().equals("en_US")) {
      String val = "";
      // Pads with leading zeros to nine digits in all. For x = 42 this gives "000000042" and the
      // result "00-0000042".
      while (9-Integer.toString(x).length() > val.length()) {
        val+="0";
      }
      val += x;
      return  withTaxID(val.subSequence(0, 2) + "-" + val.subSequence(2,9));
    } else if (locale.getTypecode().equals("en_GB")) {
      String val = "";
      while (6-Integer.toString(x).length() > val.length()) {
        val+="0";
      }
      // Pads to six digits after "GB". For x = 42 the result is "GB000042".
      return  withTaxID("GB" + val + x);
    } else if (locale.getTypecode().equals("en_AU") || locale.getTypecode().equals("en_NZ")) {
      String val = "";
      while (9-Integer.toString(x).length() > val.length()) {
        val+="0";
      }
      // Plain nine-digit zero-padded number. For x = 42 the result is "000000042".
      return  withTaxID(val + x);
    }
    // Any other locale gets an empty tax ID.
    return withTaxID("");
  }
}
