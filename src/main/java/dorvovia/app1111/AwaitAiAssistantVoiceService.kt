/*
 * Suspends until the activity's voice service flow holds a non-null service, then returns that
 * first instance.
 */
package dorvovia.app1111

import dorvovia.app1111.Service.AIAssistantVoiceService

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun awaitAiAssistantVoiceService(activity: MainActivity): AIAssistantVoiceService = activity.aiAssistantVoiceServiceFlow.filterNotNull().first()
