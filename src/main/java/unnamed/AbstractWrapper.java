/*
 * Empty package-private abstract subtype of WrapperBase that adds no members.
 */
package unnamed;

abstract class AbstractWrapper extends WrapperBase {

}
