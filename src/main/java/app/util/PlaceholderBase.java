/*
 * An abstract class with no members, declaring no state or behaviour.
 */
package app.util;

public abstract class PlaceholderBase {
}
