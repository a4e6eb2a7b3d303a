// Stand-in for Icterine.
package pm.meh.icterine.impl;

import java.util.*;

public class StackSizeThresholdManager {
	public static final Set<Integer> THRESHOLDS = new TreeSet<>();
	public static void add(int threshold) { THRESHOLDS.add(threshold); }
}
