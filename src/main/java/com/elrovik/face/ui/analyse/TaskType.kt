package com.elrovik.face.ui.analyse

/**
 * Where a guide list goes, by ordinal as its callers pass it: 1 the guide tabs, 2 the share
 * dialog, 3 the result screen, 4 the limit screen.
 */
enum class TaskType { NONE, MORE, SHARE, ANALYSE_RESULT, LIMIT }
