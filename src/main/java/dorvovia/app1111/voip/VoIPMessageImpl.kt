/*
 * Turns each end of a call (finished, missed, rejected, busy, cancelled, restricted) into a
 * VoIPMessage, sends it as JSON through ApiRepository, and then publishes it with a timestamp on
 * lastMessageFlow. Every handler starts its own coroutine on a shared IO scope and returns at
 * once. Inside that coroutine it works out the sender and receiver, reads the stored access token,
 * serialises the message with the shared Json instance and sends it. Only after the send returns
 * does it emit. The flow keeps just the newest message, so late collectors see only the latest
 * one.
 */
package dorvovia.app1111.voip

import com.lorderel.newapi.core.ApiRepository
import com.jaldelin.IVoIPMessageService
import com.jaldelin.VoIPMessagePack
import com.jaldelin.model.VoIPMessage
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.prefs.UserPreference
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

class VoIPMessageImpl(
    private val apiRepository: ApiRepository
) : IVoIPMessageService {

    /**
     * A SupervisorJob means that if one launched send throws, the scope and the other pending
     * sends are not cancelled. The failed call still emits nothing.
     */
    private val coroutineJob = SupervisorJob()
    /**
     * Handlers may be called from any thread. Each call is its own coroutine, so when several
     * calls come close together their sends and emissions can finish in any order.
     */
    private val scope = CoroutineScope(Dispatchers.IO + coroutineJob)

    // Replays the latest sent message together with its epoch-second timestamp.
    private val _lastMessageFlow = MutableSharedFlow<Pair<Long, VoIPMessage>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * With replay = 1 and DROP_OLDEST, emit never suspends. A new collector gets only the most
     * recent pair, for example (1700000000, Missed(...)), and not the earlier ones.
     */
    override val lastMessageFlow: SharedFlow<Pair<Long, VoIPMessage>> = _lastMessageFlow.asSharedFlow()

    /**
     * Built on first use and then shared by all handlers.
     */
    private val json: Json by lazy {
        Json {
            // Properties left at their default values are still written, so the JSON always has
            // the full set of fields of each message class.
            encodeDefaults = true
            serializersModule = SerializersModule {
                // Registers all six message classes that the handlers build under VoIPMessage for
                // polymorphic serialisation.
                polymorphic(VoIPMessage::class) {
                    subclass(VoIPMessage.Finished::class)
                    subclass(VoIPMessage.Busy::class)
                    subclass(VoIPMessage.Restricted::class)
                    subclass(VoIPMessage.Missed::class)
                    subclass(VoIPMessage.Rejected::class)
                    subclass(VoIPMessage.Cancelled::class)
                }
            }
        }
    }

    override fun onCallEnded(voIPMessagePack: VoIPMessagePack, durationSeconds: Int) {
        scope.launch {
            // The direction depends on callerIsTalent. If it is true, the message goes from
            // talentNo to uNo; if it is false, from uNo to talentNo. Every handler below repeats
            // this same choice.
            val (fromNo, toNo) = if (voIPMessagePack.callerIsTalent) {
                Pair(voIPMessagePack.talentNo, voIPMessagePack.uNo)
            } else {
                Pair(voIPMessagePack.uNo, voIPMessagePack.talentNo)
            }
            // The duration is passed on unchanged, so a 95-second call gives exTotalTime = 95.
            val message = VoIPMessage.Finished(
                fromNo = fromNo,
                toNo = toNo,
                exTotalTime = durationSeconds
            )

            // If there is no stored user data or no token, an empty string is sent instead of
            // skipping the send.
            val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken() ?: ""

            // The uNo and jobId numbers are turned into strings here, while organizationId and
            // uNos are passed as they are.
            apiRepository.sendMessage(
                accessToken = ncAccessToken,
                oNo = voIPMessagePack.organizationId,
                uNo = voIPMessagePack.uNo.toString(),
                uNos = voIPMessagePack.uNos,
                eNo = voIPMessagePack.jobId.toString(),
                msg = json.encodeToString(message)
            )

            // The timestamp is read after sendMessage returns, so it marks when the send finished,
            // not when the call ended. If the send throws, this line is never reached.
            _lastMessageFlow.emit(Instant.now().epochSecond to message)
        }
    }

    /**
     * Follows the same steps as onCallEnded, but the message has no duration.
     */
    override fun onCallMissed(voIPMessagePack: VoIPMessagePack) {
        scope.launch {
            val (fromNo, toNo) = if (voIPMessagePack.callerIsTalent) {
                Pair(voIPMessagePack.talentNo, voIPMessagePack.uNo)
            } else {
                Pair(voIPMessagePack.uNo, voIPMessagePack.talentNo)
            }
            // Missed carries only the two party numbers chosen above.
            val message = VoIPMessage.Missed(
                fromNo = fromNo,
                toNo = toNo
            )

            val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken() ?: ""

            apiRepository.sendMessage(
                accessToken = ncAccessToken,
                oNo = voIPMessagePack.organizationId,
                uNo = voIPMessagePack.uNo.toString(),
                uNos = voIPMessagePack.uNos,
                eNo = voIPMessagePack.jobId.toString(),
                msg = json.encodeToString(message)
            )

            _lastMessageFlow.emit(Instant.now().epochSecond to message)
        }
    }

    /**
     * Follows the same steps as onCallMissed, sending a Rejected message instead.
     */
    override fun onCallRejected(voIPMessagePack: VoIPMessagePack) {
        scope.launch {
            val (fromNo, toNo) = if (voIPMessagePack.callerIsTalent) {
                Pair(voIPMessagePack.talentNo, voIPMessagePack.uNo)
            } else {
                Pair(voIPMessagePack.uNo, voIPMessagePack.talentNo)
            }
            // The sender and receiver follow the callerIsTalent rule, whichever side rejected the
            // call.
            val message = VoIPMessage.Rejected(
                fromNo = fromNo,
                toNo = toNo
            )

            val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken() ?: ""

            apiRepository.sendMessage(
                accessToken = ncAccessToken,
                oNo = voIPMessagePack.organizationId,
                uNo = voIPMessagePack.uNo.toString(),
                uNos = voIPMessagePack.uNos,
                eNo = voIPMessagePack.jobId.toString(),
                msg = json.encodeToString(message)
            )

            _lastMessageFlow.emit(Instant.now().epochSecond to message)
        }
    }

    /**
     * Follows the same steps as the other handlers, with a Busy message.
     */
    override fun onCalleeBusy(voIPMessagePack: VoIPMessagePack) {
        scope.launch {
            val (fromNo, toNo) = if (voIPMessagePack.callerIsTalent) {
                Pair(voIPMessagePack.talentNo, voIPMessagePack.uNo)
            } else {
                Pair(voIPMessagePack.uNo, voIPMessagePack.talentNo)
            }
            // Busy has no duration; only the direction is kept.
            val message = VoIPMessage.Busy(
                fromNo = fromNo,
                toNo = toNo
            )

            val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken() ?: ""

            apiRepository.sendMessage(
                accessToken = ncAccessToken,
                oNo = voIPMessagePack.organizationId,
                uNo = voIPMessagePack.uNo.toString(),
                uNos = voIPMessagePack.uNos,
                eNo = voIPMessagePack.jobId.toString(),
                msg = json.encodeToString(message)
            )

            _lastMessageFlow.emit(Instant.now().epochSecond to message)
        }
    }

    /**
     * Follows the same steps as the other handlers, sending a Cancelled message.
     */
    override fun onCancelled(voIPMessagePack: VoIPMessagePack) {
        scope.launch {
            val (fromNo, toNo) = if (voIPMessagePack.callerIsTalent) {
                Pair(voIPMessagePack.talentNo, voIPMessagePack.uNo)
            } else {
                Pair(voIPMessagePack.uNo, voIPMessagePack.talentNo)
            }

            // Even for a cancelled call, the direction comes from callerIsTalent and not from
            // which side cancelled.
            val message = VoIPMessage.Cancelled(
                fromNo = fromNo,
                toNo = toNo
            )

            val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken() ?: ""

            apiRepository.sendMessage(
                accessToken = ncAccessToken,
                oNo = voIPMessagePack.organizationId,
                uNo = voIPMessagePack.uNo.toString(),
                uNos = voIPMessagePack.uNos,
                eNo = voIPMessagePack.jobId.toString(),
                msg = json.encodeToString(message)
            )

            _lastMessageFlow.emit(Instant.now().epochSecond to message)
        }
    }

    /**
     * Follows the same steps as the other handlers, sending a Restricted message.
     */
    override fun onRestricted(voIPMessagePack: VoIPMessagePack) {
        scope.launch {
            val (fromNo, toNo) = if (voIPMessagePack.callerIsTalent) {
                Pair(voIPMessagePack.talentNo, voIPMessagePack.uNo)
            } else {
                Pair(voIPMessagePack.uNo, voIPMessagePack.talentNo)
            }
            // Restricted, like the other non-finished messages, carries only fromNo and toNo.
            val message = VoIPMessage.Restricted(
                fromNo = fromNo,
                toNo = toNo
            )

            val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken() ?: ""

            apiRepository.sendMessage(
                accessToken = ncAccessToken,
                oNo = voIPMessagePack.organizationId,
                uNo = voIPMessagePack.uNo.toString(),
                uNos = voIPMessagePack.uNos,
                eNo = voIPMessagePack.jobId.toString(),
                msg = json.encodeToString(message)
            )

            // This replaces whatever message from any handler was replayed before, because all
            // handlers share one replay slot.
            _lastMessageFlow.emit(Instant.now().epochSecond to message)
        }
    }
}
