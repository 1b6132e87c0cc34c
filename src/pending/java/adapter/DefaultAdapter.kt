/*
 * BaseAdapter with nothing added, passing the optional name straight through.
 */
package adapter

internal class DefaultAdapter(name: String?) : BaseAdapter(name)
