/*
 * Builds ABPlace entities by handing the ABPlace entity type to the shared place builder base.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABPlace;

public class ABPlaceBuilder extends ABPlaceBuilderBase<ABPlace, ABPlaceBuilder> {

  public ABPlaceBuilder() {
    super(ABPlace.TYPE.get());
  }

}
