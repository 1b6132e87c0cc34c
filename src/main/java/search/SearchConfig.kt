/*
 * Declares an empty singleton object with no members yet.
 */
package search


object SearchConfig {

}
