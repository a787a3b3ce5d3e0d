/*
 * Empty abstract base class in the social auth package, with no members.
 */
package group.deny.snsauth;

public abstract class SnsAuthBase {
}
