// Part of the host stand-in: marks a class the host publishes to its scripting language; a marker only.
package gw.lang;

public @interface PublishInGosu {
}
