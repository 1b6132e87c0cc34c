package id

/**
 * The filter list of id items is the one list class [loop.FilterList] (what [IdListFactory.create] builds);
 * this name is kept for the files that import it from here.
 */
typealias FilterList<T> = loop.FilterList<T>
