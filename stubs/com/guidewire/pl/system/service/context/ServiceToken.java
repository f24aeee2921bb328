// Part of the host stand-in: the token of an authenticated user; the current user is the token's.
package com.guidewire.pl.system.service.context;

import gw.pl.persistence.core.Key;

public record ServiceToken(Key userKey) {
}
