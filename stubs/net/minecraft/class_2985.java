// Stand-in for Minecraft's PlayerAdvancementTracker, with the duck Loom injects.
package net.minecraft;

import brisavo.chitinous.duck.Lateloader;
import java.util.*;

public class class_2985 implements Lateloader {
	private class_3222 owner;
	private Map<class_161, class_167> field_41735 = new HashMap<>();
	private Set<class_161> tracked = new HashSet<>();
	public class_2985(class_3222 owner) { this.owner = owner; }
	private void method_12884(class_161 advancement, class_167 progress) {
		progress.method_727(advancement.method_682(), advancement.method_680());
		field_41735.put(advancement, progress);
	}
	private void method_12874(class_161 advancement) { tracked.add(advancement); }
	private void method_12880(class_161 advancement) { tracked.remove(advancement); }
	public boolean method_12878(class_161 advancement, String criterion) {
		class_167 progress = field_41735.get(advancement);
		// Grants only for advancements in tracked, and rewards skip Minecraft's check that it was
		// not done before.
		if (!tracked.contains(advancement) || !progress.method_743(criterion)) return false;
		if (progress.method_740()) advancement.method_691().method_748(owner);
		return true;
	}
	public class_167 method_12882(class_161 advancement) { return field_41735.get(advancement); }
}
