// Stand-in for Icterine's StackSizeThresholdManager: records the thresholds for the host to read.
package pm.meh.icterine.impl;

import java.util.*;

public class StackSizeThresholdManager {
    public static final Set<Integer> THRESHOLDS = new TreeSet<>();
    public static void add(int threshold) { THRESHOLDS.add(threshold); }
}
