/*
 * Defines the Gson-mapped messages of a voice exchange: client requests for speech-to-text upload
 * and text-to-speech playback, and the server replies to them. Each request fills its own `type`
 * string by default from `VoiceReqType` and is tied to a conversation turn by `turnId`. Replies
 * implement `AIAssistantV4Model.BaseResp`, with `@SerializedName` mapping the JSON keys `turnId`
 * and `ts` onto `requestId` and `timestamp`. `VoiceRespType.fromValue` turns an incoming `type`
 * string into an enum constant so a reply can be routed to the right class.
 */
package com.lorderel.newapi.model.aiAssistant

import com.google.gson.annotations.SerializedName

/**
 * Every nested data class except `SttError` extends this sealed class, so a `when` over
 * `AIAssistantVoiceModel` can cover those subclasses exhaustively; `SttError` must be handled on
 * its own.
 */
sealed class AIAssistantVoiceModel {
    // =============================
    //  VOICE / TTS
    // =============================

    enum class VoiceReqType(val value: String) {
        /**
         * `value` is the exact wire string, and each request's `type` parameter defaults to it, so
         * callers normally never set `type` themselves.
         */
        VoiceStart("voice_start"),
        AudioChunk("audio_chunk"),
        VoiceEnd("voice_end"),
        TtsRequest("tts_request"),
        TtsCancel("tts_cancel")
    }

    /**
     * Lists the `type` strings a reply can carry; it is used for lookup only, not as a field of
     * any reply class.
     */
    enum class VoiceRespType(val value: String) {
        SttOutput("stt_output"),
        SttChunk("stt_chunk"),
        TtsChunk("tts_chunk"),
        TtsEnd("tts_end"),
        Error("error"),
        /**
         * Fallback for any string that matches no other constant; no wire message is expected to
         * carry it.
         */
        Unknown("unknown");

        companion object {
            fun fromValue(value: String): VoiceRespType {
                // Does a case-sensitive linear scan of `entries`: `"tts_chunk"` gives `TtsChunk`,
                // while `"TTS_CHUNK"` or `"ping"` gives `Unknown` instead of throwing.
                return entries.firstOrNull { it.value == value } ?: Unknown
            }
        }
    }

    // Client -> Server
    // 1) voice_start
    data class VoiceStartReq(
        val type: String = VoiceReqType.VoiceStart.value,
        val turnId: String,
        val sampleRate: Int = 16000,
        val format: String = "pcm_s16le",
        val ts: Long = System.currentTimeMillis()
    ) : AIAssistantVoiceModel()

    // 2) audio_chunk
    data class AudioChunkReq(
        val type: String = VoiceReqType.AudioChunk.value,
        val turnId: String,
        val audio: String,
        val ts: Long = System.currentTimeMillis()
    ) : AIAssistantVoiceModel()

    // 3) voice_end
    data class VoiceEndReq(
        val type: String = VoiceReqType.VoiceEnd.value,
        val turnId: String,
        val ts: Long = System.currentTimeMillis()
    ) : AIAssistantVoiceModel()

    // 4) tts_request
    data class TtsRequestReq(
        val type: String = VoiceReqType.TtsRequest.value,
        val turnId: String,
        val text: String,
        val format: String = "pcm_s16le",
        val sampleRate: Int = 24000,
        val ts: Long = System.currentTimeMillis()
    ) : AIAssistantVoiceModel()

    // 5) tts_cancel
    data class TtsCancelReq(
        val type: String = VoiceReqType.TtsCancel.value,
        val turnId: String
    ) : AIAssistantVoiceModel()

    // Server -> Client
    // 1) stt_output
    data class VoiceSttResp(
        override val type: String,     // stt_output
        @SerializedName("turnId") override val requestId: String,
        @SerializedName("ts") override val timestamp: Long,
        val transcript: String
    ) : AIAssistantVoiceModel(), AIAssistantV4Model.BaseResp

    // 1.1) stt_chunk
    data class VoiceSttChunk(
        override val type: String,     // stt_chunk
        @SerializedName("turnId") override val requestId: String,
        @SerializedName("ts") override val timestamp: Long,
        val transcript: String
    ) : AIAssistantVoiceModel(), AIAssistantV4Model.BaseResp

    // 2) tts_chunk (回傳音訊片段)
    data class VoiceTtsChunkResp(
        override val type: String,     // tts_chunk
        @SerializedName("turnId") override val requestId: String,
        @SerializedName("ts") override val timestamp: Long,
        val audio: String,
        val seq: Int
    ) : AIAssistantVoiceModel(), AIAssistantV4Model.BaseResp

    // 3) tts_end (回應結束)
    data class VoiceTtsEndResp(
        override val type: String,     // tts_end
        @SerializedName("turnId") override val requestId: String,
        @SerializedName("ts") override val timestamp: Long,
        val totalChunks: Int
    ) : AIAssistantVoiceModel(), AIAssistantV4Model.BaseResp

    // 4) error
    data class SttError(
        val type: String = VoiceRespType.Error.value,
        val code: String,
        val message: String,
        val ts: Long,
        val turnId: String
    )
}
