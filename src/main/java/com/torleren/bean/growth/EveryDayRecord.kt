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

/**
 * Result follows other's order, then records whose id is absent from other; an id also found in records gets both times summed, using the
 * first match in records. Null other returns records as is.
 */
private fun merge(records: List<TypeRecord>, other: List<TypeRecord>?): List<TypeRecord> {
    if (other == null) return records
    return ArrayList<TypeRecord>(records.size + other.size).also { merged ->
        other.forEach { otherRecord ->
            val selfRecordIndex = records.indexOfFirst {
                it.id == otherRecord.id
            }
            if (selfRecordIndex >= 0) {
                val selfRecord = records[selfRecordIndex]
                TypeRecord(
                    id = otherRecord.id,
                    time = selfRecord.time + otherRecord.time
                )
            } else {
                otherRecord
            }.let {
                merged.add(it)
            }
        }
        records.filterTo(merged) { self -> other.none { it.id == self.id } }
    }
}

/**
 * 根据id匹配信息
 */
operator fun EveryDayRecord.plus(dayRecord: EveryDayRecord?): EveryDayRecord {
    return EveryDayRecord(
        video = merge(video, dayRecord?.video),
        live = merge(live, dayRecord?.live),
        course = merge(course, dayRecord?.course),
        chapter = merge(chapter, dayRecord?.chapter)
    )
}
