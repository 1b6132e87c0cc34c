package com.torleren.ui.liveTopic

/**
 * Marks a screen that shows one live topic (subject).
 */
interface LiveSubjectHost
