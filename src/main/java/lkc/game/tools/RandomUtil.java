/*
 * Draws count distinct integers from an inclusive range with a partial Fisher–Yates shuffle, using
 * one Random created on first use and shared by later calls.
 */
package lkc.game.tools;

import java.lang.reflect.Array;
import java.util.Random;

public class RandomUtil {
	private static Random sharedRandom = null;

	private RandomUtil() {
	}

	/**
	 * 彩票球号生成器
	 * 
	 * @param min
	 *            球号最小值
	 * @param max
	 *            球号最大值
	 * @param count
	 *            所需球号数量
	 * @return 返回所需数量的号码数组，若条件不符则返回null
	 */
	public static int[] getLotteryArray(int min, int max, int count) {
		if (count < 0) {
			return null;
		}
		if (count == 0) {
			return new int[0];
		}
		//保证min小于max
		if (min > max) {
			int temp = min;
			min = max;
			max = temp;
		}
		// Both ends are counted: min 1 and max 33 give len 33, and count 34 then returns null.
		int len = max - min + 1;
		if (count > len) {
			return null;
		}
		if (sharedRandom == null) {
			sharedRandom = new Random();
		}
		//初始化原始数组
		int[] src = new int[len];
		for (int i = 0; i < len; i++, min++) {
			src[i] = min;
		}		
		//取奖运算
		for (int i = 0; i < count; i++) {
			// j is uniform over i..len-1. After step i, src[0..i] holds distinct random picks. For
			// example, with 1..5 and count 2, picks of j=3 then j=1 give {4, 2}.
			int j = sharedRandom.nextInt(len - i) + i;
			int temp = src[i];
			src[i] = src[j];
			src[j] = temp;
		}
		// The first count elements are copied into a new int[count] in draw order, not sorted.
		Class<?> type = src.getClass().getComponentType();
		int length = Array.getLength(src);
		Object dest = Array.newInstance(type, count);
		System.arraycopy(src, 0, dest, 0, Math.min(length, count));
		return (int[]) dest;		
	}
}
