/*
 * Stand-in for the app's native library talentjni, which is not in the tree.
 * It holds no key: each function returns the value of an environment variable, or a
 * placeholder that the API replacement server (stubs/java/stubserver) accepts.
 */
#include <jni.h>
#include <stdlib.h>

static jstring from_env(JNIEnv *env, const char *name, const char *placeholder) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL ? value : placeholder);
}

JNIEXPORT jstring JNICALL
Java_com_lorderel_newapi_core_ApiConfig_getMobileNetCoreApiForSHA512Key(JNIEnv *env, jobject thiz) {
    return from_env(env, "TALENTJNI_SHA512_KEY", "stub-sha512-key");
}

JNIEXPORT jstring JNICALL
Java_com_lorderel_newapi_core_ApiConfig_getDataScienceAIAssistantHeader(JNIEnv *env, jobject thiz) {
    return from_env(env, "TALENTJNI_AI_ASSISTANT_HEADER", "stub-ai-assistant-header");
}

JNIEXPORT jstring JNICALL
Java_com_lorderel_newapi_core_ApiConfig_getI18nSecurityKey(JNIEnv *env, jobject thiz) {
    return from_env(env, "TALENTJNI_I18N_SECURITY_KEY", "stub-i18n-security-key");
}
