package com.torleren.bean.growth

data class EveryDayRecord(
        var video: List<TypeRecord>,
        var live: List<TypeRecord>,
        var course: List<TypeRecord>,
        var chapter: List<TypeRecord>,
) {
    /**
     * True only when all four lists are empty; any record makes it false.
     */
    fun isEmpty(): Boolean = arrayOf(video, live, course, chapter).all(List<TypeRecord>::isEmpty)
}
