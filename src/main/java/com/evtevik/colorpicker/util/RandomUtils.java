package com.evtevik.colorpicker.util;

import java.util.Random;

public class RandomUtils
{
	static Random random = new Random();
	public static int randomUpTo(int top)
	{
		int res = random.nextInt();
		if (res < 0)
			res = -res;
		// Remainder by top + 1, so top 5 gives 0 to 5 inclusive.
		res %= (top + 1);
		return res;
	}
}
