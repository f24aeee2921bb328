// Part of the host stand-in: the PendingContactChange entity.
package gw.ab.contact.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.pl.persistence.core.entity.Versionable;

/**
 * Property names only; the real entity also has accessors for each property.
 */
public interface PendingContactChange extends Versionable {
  EntityType TYPE = new EntityType(PendingContactChange.class);
  Prop APPLICATION_PROP = new Prop("Application");
  Prop APPUSERNAME_PROP = new Prop("AppUserName");
  Prop APPUSERDISPLAYNAME_PROP = new Prop("AppUserDisplayName");
  Prop APPROOTENTITYTYPE_PROP = new Prop("AppRootEntityType");
  Prop APPROOTENTITYID_PROP = new Prop("AppRootEntityID");
  Prop APPROOTENTITYDISPLAYNAME_PROP = new Prop("AppRootEntityDisplayName");
  Prop CLIENTAPPPUBLICID_PROP = new Prop("ClientAppPublicID");
  Prop RESOLUTION_PROP = new Prop("Resolution");
  Prop RESOLUTIONREASONTEXT_PROP = new Prop("ResolutionReasonText");
}
