/*
 * Stand-in for the app's native library server_config, which held the server addresses.
 * It holds no real address: each getter returns an address on the server named by the
 * setting SERVER_CONFIG_HOST (default http://127.0.0.1:18080, the stub server in stubs/server),
 * and the socket address from SERVER_CONFIG_SOCKET (default http://127.0.0.1:18081).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring address(JNIEnv *env, const char *setting, const char *fallback, const char *path) {
    const char *base = getenv(setting);
    char url[512];
    snprintf(url, sizeof url, "%s%s", base && *base ? base : fallback, path);
    return (*env)->NewStringUTF(env, url);
}

#define HOST(name, path) \
    JNIEXPORT jstring JNICALL Java_com_cloud_remotely_miner_usdt_tether_Application_##name(JNIEnv *env, jobject self) { \
        return address(env, "SERVER_CONFIG_HOST", "http://127.0.0.1:18080", path); \
    }

HOST(getBaseUrl, "/api/")
HOST(getUPIAPI, "/upi/")
HOST(getBaseUrlPlan, "/plan/")
HOST(getBaseUrlUserDelete, "/user/")
HOST(getBaseUrlReferralHistory, "/referral/")

JNIEXPORT jstring JNICALL Java_com_cloud_remotely_miner_usdt_tether_Application_getSocketUrl(JNIEnv *env, jobject self) {
    return address(env, "SERVER_CONFIG_SOCKET", "http://127.0.0.1:18081", "");
}
