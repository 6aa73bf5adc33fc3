// Stand-in for the Humla client library's voice target mode (the library is not served).
package se.talvitec.humla.util

enum class VoiceTargetMode { CHANNEL, WHISPER }
