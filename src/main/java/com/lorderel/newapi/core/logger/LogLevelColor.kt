/*
 * Pairs each log level with one color, as hex text and as an opaque ARGB Long. fromLevel maps a
 * level letter in either case to its entry, or returns null.
 */
package com.lorderel.newapi.core.logger

enum class LogLevelColor(val hex: String, val rgb: Long) {
    ERROR("#FF5252", 0xFFFF5252),
    WARN("#FFD700", 0xFFFFD700),
    INFO("#00E676", 0xFF00E676),
    DEBUG("#40C4FF", 0xFF40C4FF),
    VERBOSE("#E0E0E0", 0xFFE0E0E0);

    companion object {
        fun fromLevel(level: Char): LogLevelColor? {
            return when (level.uppercaseChar()) {
                'E' -> ERROR
                'W' -> WARN
                'I' -> INFO
                'D' -> DEBUG
                'V' -> VERBOSE
                else -> null
            }
        }
    }
}
