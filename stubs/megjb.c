/*
 * Stand-in for the game's native library libmegjb (the C++ game and cocos2d-x are
 * not in this repository). Each org.zy.cpp.Compiler native only logs its name, and
 * its flag where it has one, through android.util.Log with the tag "megjb".
 */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *msg) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i",
			"(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "megjb"),
			(*env)->NewStringUTF(env, msg));
}

static void logFlag(JNIEnv *env, const char *name, jboolean flag) {
	char msg[64];
	snprintf(msg, sizeof msg, "%s %s", name, flag ? "true" : "false");
	logCall(env, msg);
}

#define FLAG_NATIVE(name) \
	JNIEXPORT void JNICALL Java_org_zy_cpp_Compiler_##name(JNIEnv *env, jclass cls, jboolean flag) { \
		logFlag(env, #name, flag); \
	}
#define PLAIN_NATIVE(name) \
	JNIEXPORT void JNICALL Java_org_zy_cpp_Compiler_##name(JNIEnv *env, jclass cls) { \
		logCall(env, #name); \
	}

FLAG_NATIVE(Run)
FLAG_NATIVE(setExitByAndroid)
FLAG_NATIVE(setShowMoreGame)
FLAG_NATIVE(setSettlementRecommendRole)
FLAG_NATIVE(setInputName)
FLAG_NATIVE(set3Scene)
PLAIN_NATIVE(ChargeSucceed)
PLAIN_NATIVE(ChargeFailed)
PLAIN_NATIVE(ExitGame)
