package teacher

import com.easefun.polyv.cloudclass.chat.event.PolyvTeacherInfo

/**
 * Keeps the latest teacher info announced in the room (O_TEACHER_INFO and LOGIN messages).
 */
class TeacherInfoManager private constructor() {

    /** Null until a message with teacher data arrives. */
    var teacherInfo: PolyvTeacherInfo? = null

    /** Messages that carry no teacher data leave the info as it is. */
    fun update(info: PolyvTeacherInfo?) {
        if (info?.data != null) teacherInfo = info
    }

    companion object {
        @JvmStatic
        val instance: TeacherInfoManager by lazy { TeacherInfoManager() }
    }
}
