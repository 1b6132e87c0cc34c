/*
 * Tells whether a reported element's container is a package or a classifier.
 */
package diagnostics

enum class ContainerKind {
    PACKAGE, CLASSIFIER
}
