/*
 * Declares static methods with no Java bodies. Calls tell the game to run, report whether a charge
 * succeeded or failed, exit, or turn individual feature flags on or off.
 */
package org.zy.cpp;

/**
 * The game's JNI face: the native game (libmegjb) implements these.
 */
public class Compiler {
	public static native void Run(boolean run);

	public static native void ChargeSucceed();

	public static native void ChargeFailed();

	public static native void ExitGame();

	public static native void setExitByAndroid(boolean exitByAndroid);

	public static native void setShowMoreGame(boolean showMoreGame);

	public static native void setSettlementRecommendRole(boolean recommendRole);

	public static native void setInputName(boolean inputName);

	public static native void set3Scene(boolean thirdScene);
}
