package com.evtevik.colorpicker.util;

import java.util.Random;

public class RandomUtils
{
	static Random random = new Random();
	public static int randomUpTo(int top)
	{
		int res = random.nextInt();
		// -(res + 1) is never negative, even for Integer.MIN_VALUE, whose negation overflows.
		if (res < 0)
			res = -(res + 1);
		// Remainder by top + 1, so top 5 gives 0 to 5 inclusive.
		res %= (top + 1);
		return res;
	}
}
