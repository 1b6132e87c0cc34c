/*
 * Empty final class with no members, holding no state or behaviour.
 */
package app.media;

public final class PlaceholderHolder {
}
