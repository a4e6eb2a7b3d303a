// Stand-in for Minecraft's AdvancementProgress.
package net.minecraft;

import java.util.*;

public class class_167 {
	private Set<String> criteria = Set.of();
	private String[][] requirements = {};
	private Set<String> obtained = new HashSet<>();
	public void method_727(Map<String, class_175> criteria, String[][] requirements) { this.criteria = criteria.keySet(); this.requirements = requirements; }
	public boolean method_743(String name) { return criteria.contains(name) && obtained.add(name); }
	public boolean method_740() {
		return requirements.length > 0 && Arrays.stream(requirements).allMatch(r -> Arrays.stream(r).anyMatch(obtained::contains));
	}
}
