/*
 * Plain JUnit tests with no Android runtime. They check PayInfo's map round trip and RandomUtil's
 * draws, including the counts it refuses.
 */
package lkc.game.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PayInfoAndRandomUtilTest {
	@Test
	public void payInfoMapGivesBackAliasAndDesc() {
		Map<String, String> item = PayInfo.EGameGetMap("TOOL1", "100金币");
		assertEquals("TOOL1", PayInfo.EGameGetAlias(item));
		assertEquals("100金币", PayInfo.EGameGetDesc(item));
		// A map without the alias entry gives null.
		assertNull(PayInfo.EGameGetAlias(new HashMap<String, String>()));
	}

	@Test
	public void lotteryGivesDistinctNumbersInRange() {
		int[] balls = RandomUtil.getLotteryArray(1, 33, 6);
		assertEquals(6, balls.length);
		assertEquals(6, Arrays.stream(balls).distinct().count());
		assertTrue(Arrays.stream(balls).allMatch(b -> b >= 1 && b <= 33));
		// With min 5 and max 1, the two bounds still make the range 1..5. A count equal to the
		// range size returns every number exactly once.
		int[] all = RandomUtil.getLotteryArray(5, 1, 5);
		Arrays.sort(all);
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5 }, all);
	}

	@Test
	public void lotteryCountOutsideTheRules() {
		// A count of 0 gives an empty array, while a negative count or one larger than the range,
		// here 6 out of 5 numbers, gives null.
		assertEquals(0, RandomUtil.getLotteryArray(1, 5, 0).length);
		assertNull(RandomUtil.getLotteryArray(1, 5, -1));
		assertNull(RandomUtil.getLotteryArray(1, 5, 6));
	}
}
