/*
 * Holds a nullable list of topics under a single data field, which defaults to null.
 */
package com.torleren.bean.liveTopic

data class LiveSubjectWrapper(var data: List<LiveSubject>? = null)
